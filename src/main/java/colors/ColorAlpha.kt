package colors

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/** The colour with its alpha scaled to the given percent of its own alpha. */
fun withAlphaPercent(color: Int, percent: Int): Int =
    ColorUtils.setAlphaComponent(color, (Color.alpha(color) * percent / 100f).toInt())
