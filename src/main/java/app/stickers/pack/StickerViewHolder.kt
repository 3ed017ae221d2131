package app.stickers.pack

import androidx.recyclerview.widget.RecyclerView
import wc.MainAppStickersStickerBinding

/** One sticker of a pack's grid. */
internal class StickerViewHolder(val adapter: StickerAdapter, val binding: MainAppStickersStickerBinding) :
    RecyclerView.ViewHolder(binding.root)
