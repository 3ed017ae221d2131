package logging

import timber.log.Timber

/**
 * The SDK's logger (Logging.logger): messages go to Timber.
 */
class Logger2 {
    fun log(message: String) {
        Timber.d("%s", message)
    }

    /** The release build's stripped log calls: their messages were removed, nothing is logged. */
    companion object {
        @JvmStatic
        fun debug(vararg args: Any?) = Unit

        @JvmStatic
        fun info(vararg args: Any?) = Unit

        @JvmStatic
        fun error(vararg args: Any?) = Unit

        @JvmStatic
        fun log(vararg args: Any?) = Unit
    }
}
