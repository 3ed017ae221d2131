package app.logging

/** The keyboard's log calls as the release build left them: their messages were removed, nothing is logged. */
object Logger {
    fun e(vararg args: Any?) = Unit

    fun d(vararg args: Any?) = Unit
}
