/*
 * Polling loop calling update(null) on the view model about once per second until the scope
 * running it is cancelled.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PresenterPollTask(private val presenter: ComposeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            presenter.update(null)
            delay(1000L)
        }
    }
}
