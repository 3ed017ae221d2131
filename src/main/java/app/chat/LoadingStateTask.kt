/*
 * Coroutine block emitting ChatFlag.LOADING into the view model's requests on each run; its scope
 * and continuation arguments go unused.
 */
package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class LoadingStateTask(private val scope: GarmeRiaViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.requests.emit(ChatFlag.LOADING)
    }
}
