package views

import android.content.res.ColorStateList
import android.view.View

/** Tints the view's background with [color] (the chat rows' action buttons, TooltipTextViewHolder). */
fun View.setTintColor(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}
