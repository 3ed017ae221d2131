/*
 * Loads one ad for the session on the IO dispatcher, then passes the result to the callback and
 * renders it into the container. A failure is reported only through onFailed, and nothing is
 * rendered.
 */
package app.ads.render

import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import render.renderAdResult
import request.AdSession

class AdRenderCoroutine(
    private val session: AdSession,
    private val loader: AdLoader,
    private val container: ViewGroup,
    private val callback: AdLoadCallback
) {

    suspend fun run() {
        session.prepare()
        val result = runCatching {
            val context = container.context
            withContext(Dispatchers.IO) { loadAd(context, session, loader) }
        }
        result.exceptionOrNull()?.let {
            // A KeyEvent2 is passed on unchanged; any other throwable is wrapped with code 3 and
            // its message, or an empty string when it has none.
            callback.onFailed(it as? KeyEvent2 ?: KeyEvent2(
                3,
                it.message ?: "",
                it
            ))
        }
        if (result.isSuccess) {
            result.getOrThrow().let {
                callback.onLoaded(it)
                it.source = session.source
                renderAdResult(it, container, callback)
            }
        }
    }

}
