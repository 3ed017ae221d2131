package app.ime

/** The keyboard's toolbar button under the name the social hub's adapter returns it by. */
typealias Button2 = ToolbarButton
