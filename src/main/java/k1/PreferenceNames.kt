package k1

import android.content.Context

/** Names of the preference files that earlier versions of the app wrote. */
object PreferenceNames {
    /** The original preferences file, copied once into the default preferences at start. */
    @JvmStatic
    fun prefsName(context: Context): String = context.packageName + ".prefs"
}
