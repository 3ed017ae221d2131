/*
 * Listens for one list's attach state and fills one of two roles, chosen by kind. Kind 0 waits
 * until the list reaches a window and then starts the holder's tracker for QUERY impressions. Any
 * other kind stops the tracker when the view leaves the window. Each role removes itself when it
 * fires, so it acts once.
 */
package com.qualeren.sdk.search.internal.recents;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.sdk.search.internal.impressions.ImpressionTracker;
import com.qualeren.sdk.search.internal.impressions.ImpressionType;

/* Imports replaced by the mended names, or used only by left-out code:
import extensions.ContextExtKt;
*/
import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RecentAttachListener implements View.OnAttachStateChangeListener {
    /**
     * 0 selects the start-on-attach role; any other value selects the stop-on-detach role.
     */
    public final int kind;
    public final RecentSearchesView holder;
    public final View view;

    public RecentAttachListener(RecyclerView recyclerView, RecentSearchesView recentSearchesView, int i) {
        kind = i;
        view = recyclerView;
        holder = recentSearchesView;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0:
                break;
            default:
                // Unregisters first, so the tracker is detached only once even if the view is
                // attached and detached again.
                this.view.removeOnAttachStateChangeListener(this);
                holder.impressionTracker.detach();
                break;
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0:
                this.view.removeOnAttachStateChangeListener(this);
                RecentSearchesView searches = holder;
                ImpressionTracker tracker = searches.impressionTracker;
                RecyclerView list = ((RecyclerView) searches.binding.list);
                Intrinsics.checkNotNullExpressionValue(list, "list");
                // attach throws if the tracker already follows a list, so this role is only useful
                // while the tracker is detached.
                tracker.attach(list, SetsKt.setOf(ImpressionType.QUERY));
                break;
            default:
                break;
        }
    }
}
