package app.layout

import app.ime.ViewsHandler

/** A panel just set as the keyboard's content starts at the keyboard's own height. */
fun adjustHeight(viewsHandler: ViewsHandler, keyboardHeight: Int) {
    viewsHandler.setHeight(keyboardHeight, false)
}
