/*
 * Writes fixed logcat lines under the "Chat" tag when a message send starts, succeeds or fails.
 */
package app.logging

import android.util.Log

/** The chat's send log lines. */
object ChatLogger {
    fun logSendStarted() {
        Log.d("Chat", "Sending message")
    }

    fun logSendSucceeded() {
        Log.d("Chat", "Message sent")
    }

    fun logSendFailed() {
        // Only the failure is logged at warning level; the other two lines are debug.
        Log.w("Chat", "Sending message failed")
    }
}
