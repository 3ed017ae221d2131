/*
 * Lets DiffUtil compute changes between two item lists using equals alone. Because identity and
 * contents use the same test, an item whose fields change is reported as a removal plus an
 * insertion rather than as an in-place change.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import androidx.recyclerview.widget.DiffUtil

/** Diff of two lists of items that compare by equals. */
class DiffCallback(private val oldItems: List<*>, private val newItems: List<*>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
