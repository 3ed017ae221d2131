package common

import timber.log.Timber

/** Stand-in for the keyboard's crash reporting of handled errors: they are logged through Timber. */
object ErrorReporter {
    @JvmStatic
    fun report(throwable: Throwable) {
        Timber.e(throwable)
    }
}
