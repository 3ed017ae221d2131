package app.chat

import kotlinx.coroutines.CoroutineScope

/**
 * Emits LOADING on invoke; the coroutine scope argument is unused.
 */
internal class LoadingStateTask(private val scope: ChatRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.events.emit(ChatFlag.LOADING)
    }
}
