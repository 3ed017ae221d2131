package app.ads

/** The colours of the ad row: its background, each ad's card and the ads' text. */
data class ThemeColors(val background: Int, val card: Int, val text: Int)
