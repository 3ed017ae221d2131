package logging

/**
 * The release build's log calls, whose messages the build stripped: they log nothing.
 */
object Logger {
    @JvmStatic
    fun debug() {
    }

    @JvmStatic
    fun error() {
    }

    @JvmStatic
    fun log() {
    }
}
