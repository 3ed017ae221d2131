package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Emits ERROR on invoke (the error notice's retry, ChatClickListener 3); the coroutine scope argument is unused.
 */
internal class ErrorStateTask(private val viewModel: GarmeRiaViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requests.emit(ChatFlag.ERROR)
    }
}
