package app.ime

/** A toolbar button whose click runs the given action. */
class ActionButton(private val action: () -> Unit) : ToolbarButton() {
    override fun onClick() {
        action()
    }
}
