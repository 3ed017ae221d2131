package quicklinks

/** The quick links strip's colours, from the selected keyboard theme. */
data class ThemeBinding(val separatorColor: Int, val textColor: Int)
