/*
 * Coroutine body that hands the stored Uri to owner.app.handleUri and ignores the scope it runs
 * in.
 */
package app.events

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class UriCollector(
    private val owner: EventsController,
    private val uri: Uri,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.app.handleUri(uri)
    }

}
