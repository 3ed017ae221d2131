package injection

/**
 * Holds the in-keyboard browser's component (a BrowserBinding); the keyboard service sets it when
 * it starts, and the browser's views, buttons and the link navigator read it.
 */
object BrowserHolder {
    @JvmField
    var browserComponent: Any? = null
}
