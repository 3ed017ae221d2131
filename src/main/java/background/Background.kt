package background

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs MochaSdk.start's background steps (sending pending events, the ML start, the sync status
 * update) off the main thread, so start does not wait for them.
 */
object Background {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /** Runs [block] on a background thread, then [onComplete] (when given) on the same thread. */
    @JvmStatic
    fun launch(block: () -> Unit, onComplete: (() -> Unit)?) {
        executor.execute {
            block()
            onComplete?.invoke()
        }
    }

    /** Runs [block] on a background thread. */
    @JvmStatic
    fun execute(block: () -> Unit) {
        executor.execute(block)
    }
}
