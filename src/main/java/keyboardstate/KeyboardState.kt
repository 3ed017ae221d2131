package keyboardstate

import android.content.Context
import android.content.res.Configuration

/** Set when the selected theme changes; the keyboard rebuilds its views when it sees it. */
@JvmField
var themeChanged = false

/** Whether the keyboard draws key borders; a theme's bordered variant applies only then. */
@JvmField
var bordersEnabled = true

private var nightMode = false

/** Reads the system's night mode from the context's configuration. */
fun updateNightMode(context: Context) {
    nightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
}

/** The night mode last read by [updateNightMode]. */
fun isNightMode(context: Context): Boolean = nightMode
