package handlers

import timber.log.Timber

/** Error consumers for Rx chains that must not fail their subscriber. */
object ErrorHandlers {
    /** Logs the error and goes on. */
    @JvmField
    val DEFAULT: (Throwable) -> Unit = { error -> Timber.e(error) }
}
