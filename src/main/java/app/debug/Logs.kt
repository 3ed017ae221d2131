package app.debug

/** Readies the chat's logging before a log line; the logs go to android.util.Log, which needs nothing. */
object Logs {
    fun prepare() = Unit
}
