package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The chat list was collapsed (onListCollapsed, topicsReady cleared): the prompt state is worked out again. */
class InitialSyncContinuation(
    private val viewModel: GarmeRiaViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshUiState()
}
