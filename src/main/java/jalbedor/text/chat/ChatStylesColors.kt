package jalbedor.text.chat

import app.chat.ChatStyles
import theme.ThemeResources

/** The rows' accent colour (TooltipTextViewHolder): the theme's main elements colour, as the language picker's radios have. */
internal val ChatStyles.accentColor: Int get() = colors.mainElementsColor

/** The outline of a row's copy overlay (TooltipTextViewHolder): the theme's main elements colour. */
internal val ThemeResources.tintColor: Int get() = mainElementsColor
