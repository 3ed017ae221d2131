package logcat

import android.util.Log

/** Debug log line tagged with the caller's class name (the calls of square's logcat library). */
inline fun Any.logcat(message: () -> String) {
    Log.d(javaClass.simpleName, message())
}
