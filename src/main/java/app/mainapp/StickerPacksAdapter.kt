package app.mainapp

import app.placeholders.PlaceholderAdapter

/** Placeholder rows of the stickers tab, shown until its packs arrive. */
typealias StickerPacksAdapter = PlaceholderAdapter
