package app.diff

import androidx.recyclerview.widget.DiffUtil
import vibes.SearchEvent

/**
 * Diffs the vibes lists' items (the GIF grid's and the preview row's, kind 4): the same vibe at the
 * same place is the same item.
 */
class ItemDiffCallback(val kind: Int = 4) : DiffUtil.ItemCallback<SearchEvent>() {
    override fun areItemsTheSame(oldItem: SearchEvent, newItem: SearchEvent) =
        oldItem.vibe.id == newItem.vibe.id && oldItem.index == newItem.index

    override fun areContentsTheSame(oldItem: SearchEvent, newItem: SearchEvent) = oldItem == newItem
}
