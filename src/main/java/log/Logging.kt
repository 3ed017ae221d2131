package log

import timber.log.Timber

/** The social hub's debug log, through Timber. */
object Logging {
    fun debug(message: String) {
        Timber.d(message)
    }
}
