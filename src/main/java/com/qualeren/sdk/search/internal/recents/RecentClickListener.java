/*
 * Handles a click on one recent-search row by passing that row's query to one of two callbacks on
 * the adapter, chosen by kind: 0 selects onItemClick and any other value selects onRemoveClick.
 * The callback is read when the click happens, so one assigned after binding still takes effect.
 */
package com.qualeren.sdk.search.internal.recents;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/* Imports replaced by the mended names, or used only by left-out code:
import functions.AdFailedListener;
*/
import kotlin.jvm.functions.Function1;

public final class RecentClickListener implements View.OnClickListener {
    /**
     * 0 selects the row-click callback and any other value selects the remove-icon callback.
     */
    public final int kind;
    public final RecentSearchAdapter adapter;
    public final String query;

    public RecentClickListener(RecentSearchAdapter recentSearchAdapter, String str, int i) {
        kind = i;
        adapter = recentSearchAdapter;
        query = str;
    }

    @Override
    public final void onClick(View view) {
        String str = query;
        RecentSearchAdapter recentSearchAdapter = adapter;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recentSearchAdapter, "this$0");
                Function1 adFailedListener = recentSearchAdapter.onItemClick;
                // A null callback makes the click do nothing.
                if (adFailedListener != null) {
                    // Throws NullPointerException if the bound query was null, before the callback
                    // runs.
                    Intrinsics.checkNotNull(str);
                    adFailedListener.invoke(str);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(recentSearchAdapter, "this$0");
                Function1 adFailedListener2 = recentSearchAdapter.onRemoveClick;
                if (adFailedListener2 != null) {
                    Intrinsics.checkNotNull(str);
                    adFailedListener2.invoke(str);
                    return;
                }
                return;
        }
    }
}
