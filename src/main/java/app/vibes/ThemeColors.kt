package app.vibes

import theme.ThemeResources

/** The theme's text colour on the GIF panel's screens: the keyboard's text colour. */
fun ThemeResources.textColor(): Int = keyboardTextColor

/** The theme's separator colour on the GIF panel's screens: the keyboard's text colour too (its lines are drawn faint). */
fun ThemeResources.separatorColor(): Int = keyboardTextColor
