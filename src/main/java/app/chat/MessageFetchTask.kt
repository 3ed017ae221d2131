package app.chat

import app.diagnostics.Diagnostics
import app.log.ChatLog
import kotlinx.coroutines.CoroutineScope

internal class MessageFetchTask(private val viewModel: ChatRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Sync finishes before loading, so loaded messages reflect the sync; a throw from sync
        // escapes uncaught.
        viewModel.store.sync()
        viewModel.store.loadMessages()
            .onSuccess { messages -> viewModel.cache.replace(messages) }
            .onFailure {
                Diagnostics.current()
                ChatLog.failure()
                viewModel.onLoadFailed()
            }
    }
}
