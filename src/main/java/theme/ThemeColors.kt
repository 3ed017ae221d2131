package theme

/** Colours of the selected keyboard theme as the views above the keyboard (ads, quick links) use them. */
fun ThemeResources.backgroundColor(): Int = keyboardBackgroundColor

fun ThemeResources.cardColor(): Int = keyboardCardsColor

fun ThemeResources.textColor(): Int = keyboardTextColor

fun ThemeResources.separatorColor(): Int = miscElementsColor
