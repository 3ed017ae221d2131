package app.ui.buttons

/** Whether the expanded "more" buttons screen is open. */
class ExpandedButtonScreenState {
    var expanded: Boolean = false
}
