package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by ChatScreen.dismiss() on the view model's scope: the panel's messages are loaded. */
class ChatOpenTask(
    private val viewModel: GarmeRiaViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.openChat()
}
