package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The chat's recompose button: the last answer is asked for again (onRecomposeClicked). */
class RecomposeContinuation(
    private val viewModel: GarmeRiaViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.recompose()
}
