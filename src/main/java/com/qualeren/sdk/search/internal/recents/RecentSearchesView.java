package com.qualeren.sdk.search.internal.recents;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/* Imports replaced by the mended names, or used only by left-out code:
import app.keyboard2.FunctionAdapter;
*/
import kotlin.jvm.functions.Function1;

import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker;
import com.qualeren.sdk.search.internal.impressions.SearchImpressions;
import com.qualeren.sdk.search.internal.theme.SearchTheme;

/* Imports replaced by the mended names, or used only by left-out code:
import extensions.ContextExtKt;

import viewcompat.AttachState;

import panels.RecentSearchesBinding;
*/
import bindings.RecentSearchesBinding;
import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Styles the recent-searches panel and ties its impression tracking to whether the list is in a
 * window.
 */
public final class RecentSearchesView {
    public final RecentSearchesBinding binding;
    public final RecentSearchAdapter adapter;
    public final ImpressionTracker impressionTracker;

    public RecentSearchesView(RecentSearchesBinding binding, SearchTheme searchTheme, SearchImpressions impressions, Function1<? super String, kotlin.Unit> removeListener, Function1<? super String, kotlin.Unit> clickListener) {
        Intrinsics.checkNotNullParameter(searchTheme, "styles");
        Intrinsics.checkNotNullParameter(impressions, "searchImpressions");
        this.binding = binding;
        adapter = new RecentSearchAdapter(searchTheme);
        impressionTracker = new ImpressionTracker(impressions);
        ((TextView) binding.recentTitle).setTextColor(SdkUtilsKt.withAlpha(searchTheme.resolveTextColor(), 40));
        ((TextView) binding.description).setTextColor(SdkUtilsKt.withAlpha(searchTheme.resolveTextColor(), 40));
        ((ImageView) binding.clockIcon).setImageTintList(ColorStateList.valueOf(SdkUtilsKt.withAlpha(searchTheme.resolveTextColor(), 25)));
        ((View) binding.divider).setBackgroundColor(SdkUtilsKt.withAlpha(searchTheme.resolveTextColor(), 25));
        ((RecyclerView) binding.list).setAdapter(adapter);
        RecyclerView list = (RecyclerView) binding.list;
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // If the list is already attached, tracking starts now; otherwise it waits for the first
        // attach.
        if (list.isAttachedToWindow()) {
            RecyclerView list2 = (RecyclerView) binding.list;
            Intrinsics.checkNotNullExpressionValue(list2, "list");
            impressionTracker.attach(list2, SetsKt.setOf(com.qualeren.sdk.search.internal.impressions.ImpressionType.QUERY));
        } else {
            list.addOnAttachStateChangeListener(new RecentAttachListener(list, this, 0));
        }
        RecyclerView list3 = (RecyclerView) binding.list;
        Intrinsics.checkNotNullExpressionValue(list3, "list");
        // This checks attach state again; a list that is still detached has its tracker reset, and
        // either way the list gets a listener that detaches on leaving the window.
        if (!list3.isAttachedToWindow()) {
            impressionTracker.detach();
            list3.addOnAttachStateChangeListener(new RecentAttachListener(list3, this, 1));
        } else {
            list3.addOnAttachStateChangeListener(new RecentAttachListener(list3, this, 1));
        }
        RecentSearchAdapter adapter = this.adapter;
        // The callbacks are set after the adapter exists, and clicks read them when they happen,
        // so they apply to rows bound earlier.
        adapter.onRemoveClick = removeListener;
        adapter.onItemClick = clickListener;
    }

    /** Shows the recent searches (newest first) while show is set, else hides the panel. */
    public final void render(boolean show, java.util.List recentSearches) {
        binding.root.setVisibility(show && !recentSearches.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.submitList(recentSearches);
    }
}
