package app.util

import android.content.Context

/** A tablet: the smallest screen side is at least 600 dp. */
val Context.isTablet: Boolean
    get() = resources.configuration.smallestScreenWidthDp >= 600
