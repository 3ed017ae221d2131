package app.stickers.main

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.DownloadEvent

/** One row of the stickers tab: a pack (kind is its id), up to five preview URLs, its sticker count and download status. */
internal data class StickerPackItem(
    val kind: String,
    val title: String,
    val urls: List<String>,
    val size: Int,
    val status: DownloadEvent? = null
)
