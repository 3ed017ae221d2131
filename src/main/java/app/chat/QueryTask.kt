package app.chat

import app.diagnostics.Diagnostics
import app.log.ChatLog
import kotlinx.coroutines.CoroutineScope

internal class QueryTask internal constructor(
    private val repository: ChatRepository,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Failures are caught and only logged, so a failed send never reaches the caller or
        // cancels the scope.
        runCatching { repository.store.send(query) }
            .onSuccess {
                Diagnostics.current()
                ChatLog.success()
            }
            .onFailure {
                Diagnostics.current()
                ChatLog.failure()
            }
    }
}
