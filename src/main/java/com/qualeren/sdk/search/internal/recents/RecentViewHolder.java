package com.qualeren.sdk.search.internal.recents;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.w1_2;

import itemviews.DependencyRegistry;

/**
 * Holds the inflated row binding so bind can reach its views without a lookup.
 */
public final class RecentViewHolder extends w1_2 {
    public final DependencyRegistry binding;

    public RecentViewHolder(DependencyRegistry registry) {
        super((LinearLayout) registry.root);
        binding = registry;
    }
}
