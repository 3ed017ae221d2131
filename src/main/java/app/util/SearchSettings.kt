package app.util

import android.content.Context
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/** Whether the keyboard's panels offer a search field (setting mocha_vibes_search_enabled). */
fun Context.isSearchEnabled(): Boolean = resources.getBoolean(R.bool.mocha_vibes_search_enabled)
