package logging

import timber.log.Timber

/**
 * The SDK's logger (Logging.logger): messages go to Timber.
 */
class Logger2 {
    fun log(message: String) {
        Timber.d("%s", message)
    }
}
