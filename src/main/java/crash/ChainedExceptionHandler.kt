package crash

import android.util.Log

/**
 * The app's handler of uncaught exceptions: logs the crash with its thread, then hands it to the
 * handler that was in place before (the platform's, which ends the process).
 */
class ChainedExceptionHandler(
    private val previous: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("Crash", "Uncaught exception in thread ${thread.name}", throwable)
        previous?.uncaughtException(thread, throwable)
    }
}
