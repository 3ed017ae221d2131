package tracking

/**
 * The keyboard's actions that end a typing session (the enter key of a search or send field), also
 * met as app.core.SessionEndReason: the session's analytics event is named by it.
 */
enum class KeyboardAction {
    KEYBOARD_SEARCH,
    KEYBOARD_SEND
}
