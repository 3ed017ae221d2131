package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by ChatScreen.dismiss() beside ChatOpenTask: the offline / limit notice is brought up to date. */
class ChatSyncTask(
    private val viewModel: GarmeRiaViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.syncChat()
}
