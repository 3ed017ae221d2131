package app.chat

import kotlinx.coroutines.CoroutineScope

/**
 * Emits ERROR on invoke; the coroutine scope argument is unused.
 */
internal class ErrorStateTask(private val viewModel: ChatRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(ChatFlag.ERROR)
    }
}
