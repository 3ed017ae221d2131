/*
 * Loads one ad on the IO dispatcher, then looks up a blocking renderer for the result's key. When
 * a renderer exists, the result is wrapped in a BlockingAdLoad with a timeout, handed to the
 * callback and started. The timeout travels through the shared BlockingTimeout.pendingMillis
 * field: it is written here, read once and reset to -1. With no renderer, onLoaded has already
 * run, so the callback then also gets onFailed.
 */
package app.ads.render

import android.app.Activity
import blocking.BlockingAdLoad
import blocking.BlockingRenderers
import blocking.BlockingTimeout
import app.query.ProductQueryHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.DeviceLog
import request.AdSession

class BlockingAdLoadCoroutine(
    private val session: AdSession,
    private val loader: AdLoader,
    private val activity: Activity,
    private val callback: AdLoadCallback,
    private val timeoutSeconds: Int
) {
    suspend fun run() {
        session.prepare()
        val result = runCatching {
            withContext(Dispatchers.IO) { loadAd(activity, session, loader) }
        }
        result.exceptionOrNull()?.let {
            callback.onFailed(it as? KeyEvent2 ?: KeyEvent2(
                3,
                it.message ?: "",
                it
            ))
        }
        if (result.isSuccess) {
            result.getOrThrow().let { adResult ->
                callback.onLoaded(adResult)
                adResult.source = session.source
                // Seconds become milliseconds and are capped at one hour: 30 gives 30000, while
                // 7200 gives 7200000, which is cut to 3600000.
                BlockingTimeout.pendingMillis = 1000 * timeoutSeconds
                BlockingTimeout.pendingMillis = BlockingTimeout.pendingMillis.coerceAtMost(3600000)

                val adKey = adResult.adKey

                // A renderer registered under the key's type wins; the key's name is tried only
                // when the type has no entry.
                val renderer = BlockingRenderers.renderers[adKey.type]
                    ?: BlockingRenderers.renderers[adKey.name]


                var isFound: BlockingAdLoad? = null

                if (renderer != null) {
                    val holder = ProductQueryHolder(adResult, BlockingRenderers.callbacks)

                    // A negative pending timeout falls back to five seconds
                    val loadTimeOut: Int =
                        BlockingTimeout.pendingMillis
                            .takeIf { it > -1 }
                            ?: 5_000
                    isFound = BlockingAdLoad(holder.secondary as Ad, loadTimeOut)
                    // Cleared to -1 once it has been read, so this value does not carry over into
                    // another load.
                    BlockingTimeout.pendingMillis = -1
                    holder.registerAdListener(isFound)
                } else {
                    DeviceLog.log(5, "No renderer installed for blocking ${adKey.type} ${adKey.name}")
                }

                if (isFound == null) {
                    callback.onFailed(
                        KeyEvent2(
                            4,
                            "No renderer installed for blocking ${adKey.type} ${adKey.name}",
                            null
                        )
                    )
                } else {
                    // The callback gets the BlockingAdLoad before start runs, so it already holds
                    // the instance when loading begins.
                    callback.onBlockingAdReady(isFound)
                    isFound.start()
                }
            }
        }
    }
}
