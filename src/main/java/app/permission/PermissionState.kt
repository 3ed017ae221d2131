package app.permission

/**
 * How the notification permission prompt ended.
 */
enum class PermissionState {
    SETTINGS,
    CANCEL,
    ALLOW,
    NOT_ALLOW,
}
