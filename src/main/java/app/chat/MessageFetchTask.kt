package app.chat

import app.debug.Logs
import app.logging.ChatLogger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The error notice's retry (ChatFlag.ERROR, ReferenceAdapter kind 8): the answers to the last message are fetched again. */
internal class MessageFetchTask(private val viewModel: GarmeRiaViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Sync finishes before loading, so loaded messages reflect the sync; a failed sync (kept
        // in its Result) does not stop the fetch.
        viewModel.repository.refreshMessages()
        viewModel.repository.fetchMessages()
            .onSuccess { messages -> viewModel.onMessagesLoaded(messages) }
            .onFailure {
                Logs.prepare()
                ChatLogger.logSendFailed()
                viewModel.onLoadFailed()
            }
    }
}
