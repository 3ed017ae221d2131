/*
 * Coroutine body that forwards the stored Uri together with its InputEvent to
 * owner.app.handleUriEvent. The scope is unused, and because the type is a suspend
 * (CoroutineScope) function it fits launch or async.
 */
package app.events

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class UriEventCollector(
    private val owner: EventsController,
    private val uri: Uri,
    private val event: InputEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.app.handleUriEvent(uri, event)
    }

}
