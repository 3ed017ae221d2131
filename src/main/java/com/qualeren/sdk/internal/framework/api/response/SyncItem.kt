package com.qualeren.sdk.internal.framework.api.response

/**
 * An item of a diff sync: its uid and the server's diffOperation ("insert", "update" or "delete").
 */
interface SyncItem {
    val uid: String?
    val diffOperation: String?
}
