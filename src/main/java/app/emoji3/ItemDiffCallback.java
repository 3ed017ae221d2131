package app.emoji3;

import support.ItemComparer;

/**
 * Both comparisons use plain text equality in every mode, so mode 3 and any other value give the
 * same result.
 */
public final class ItemDiffCallback extends ItemComparer {
    public final int mode;

    public ItemDiffCallback(int mode) {
        this.mode = mode;
    }

    public final boolean isSameText(String oldItem, String newItem) {
        switch (mode) {
            case 3:
                return ItemComparer.areEqual(oldItem, newItem);
            default:
                return ItemComparer.areEqual(oldItem, newItem);
        }
    }

    public final boolean isEqualText(String oldItem, String newItem) {
        switch (mode) {
            case 3:
                return ItemComparer.areEqual(oldItem, newItem);
            default:
                return ItemComparer.areEqual(oldItem, newItem);
        }
    }
}
