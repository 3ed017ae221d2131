/*
 * Coroutine block emitting ChatFlag.REQUESTED into the view model's requests, but only when unit
 * is true; otherwise nothing happens.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope

internal class ConditionalStateTask(
    private val scope: GarmeRiaViewModel,
    private val unit: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (unit) {
            scope.requests.emit(ChatFlag.REQUESTED)
        }
    }
}
