package app.keyboard

import app.ime.ViewsHandler

/** Gives the keyboard's content [height] pixels (a panel with no views handler yet is left as it is). */
fun ViewsHandler?.setContentHeight(height: Int) {
    this?.setHeight(height, false)
}
