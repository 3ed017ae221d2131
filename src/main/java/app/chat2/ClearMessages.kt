/*
 * Clears one session's stored messages through the DAO on ioDispatcher.
 */
package app.chat2

import kotlinx.coroutines.withContext

internal suspend fun ChatRepository.clearMessages(sessionId: String) {
    withContext(ioDispatcher) {
        database.messageDao().clear(sessionId)
    }
}
