package logging

import timber.log.Timber

/**
 * Holds the SDK's one logger.
 */
object Logging {
    @JvmField
    val logger = Logger2()

    /** The same logger, under the name the release build's stripped log calls touch. */
    @JvmField
    val tree = logger

    fun d(message: String) = Timber.d("%s", message)

    fun i(message: String) = Timber.i("%s", message)
}
