package s

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/** The preferences file [name], opened with [mode]. */
fun Context.prefs(mode: Int, name: String): SharedPreferences = getSharedPreferences(name, mode)

/** The app's default preferences. */
fun Context.defaultPrefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
