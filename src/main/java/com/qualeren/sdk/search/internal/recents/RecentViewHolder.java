package com.qualeren.sdk.search.internal.recents;

import android.widget.LinearLayout;

/* Imports replaced by the mended names, or used only by left-out code:
import androidx.recyclerview.widget.w1_2;
*/
import androidx.recyclerview.widget.RecyclerView;

import itemviews.DependencyRegistry;

/**
 * Holds the inflated row binding so bind can reach its views without a lookup.
 */
public final class RecentViewHolder extends RecyclerView.ViewHolder {
    public final DependencyRegistry binding;

    public RecentViewHolder(DependencyRegistry registry) {
        super((LinearLayout) registry.root);
        binding = registry;
    }
}
