/*
 * DiffUtil callback for string items that treats two items as the same only when their contents
 * are equal, whatever the mode.
 */
package app.emoji3;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<String> {
    public final int mode;

    public ItemDiffCallback(int mode) {
        this.mode = mode;
    }

    public final boolean areItemsTheSame(String oldItem, String newItem) {
        switch (mode) {
            case 3:
                // areEqual is null-safe, so two nulls match. A changed string therefore counts as
                // a removal plus an insertion, never an update.
                return Intrinsics.areEqual(oldItem, newItem);
            default:
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public final boolean areContentsTheSame(String oldItem, String newItem) {
        switch (mode) {
            case 3:
                return Intrinsics.areEqual(oldItem, newItem);
            default:
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
