package cf

import app.ime.ToolbarButton

/**
 * The emoji, GIF and sticker toolbar buttons, each built on first use.
 */
class VibeButtons(
    val emoji: Lazy<ToolbarButton>,
    val gifs: Lazy<ToolbarButton>,
    val stickers: Lazy<ToolbarButton>,
)
