package app.keyboard.callbacks

import android.util.Log

/**
 * The app's log: messages go to logcat, and to [dispatcher] once the application has set one.
 */
object Logger {
    @JvmField
    var dispatcher: ((Any?) -> Any?)? = null

    @JvmStatic
    fun d(message: String) {
        Log.d("Logger", message)
        dispatcher?.invoke(message)
    }
}
