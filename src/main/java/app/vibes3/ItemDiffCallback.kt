package app.vibes3

import androidx.recyclerview.widget.DiffUtil
import vibes.SearchEvent

/** Diffs the vibes grid's items: the same vibe at the same place is the same item. */
internal class ItemDiffCallback : DiffUtil.ItemCallback<SearchEvent>() {
    override fun areItemsTheSame(oldItem: SearchEvent, newItem: SearchEvent) =
        oldItem.vibe.id == newItem.vibe.id && oldItem.index == newItem.index

    override fun areContentsTheSame(oldItem: SearchEvent, newItem: SearchEvent) = oldItem == newItem
}
