package widgets

import android.content.res.ColorStateList
import androidx.appcompat.widget.SwitchCompat

/** Tints a switch's thumb and track, each with a colour for off and one for on. */
fun applySwitchColors(switch: SwitchCompat, thumb: Int, thumbChecked: Int, track: Int, trackChecked: Int) {
    val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
    switch.thumbTintList = ColorStateList(states, intArrayOf(thumbChecked, thumb))
    switch.trackTintList = ColorStateList(states, intArrayOf(trackChecked, track))
}
