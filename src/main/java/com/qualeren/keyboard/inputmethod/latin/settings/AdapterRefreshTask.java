/*
 * Runnable that, when run, tells the adapter of the binding's content list that every row from
 * position zero up to the owner's current item count has changed. The count is read at run time,
 * so it matches the owner's items at the moment the task executes.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;
import com.qualeren.sdk.internal.framework.database.BannersTableHandle;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterRefreshTask implements Runnable {
    public final BannersTableHandle holder;
    public final SettingsView owner;

    public AdapterRefreshTask(BannersTableHandle bannersTableHandle, SettingsView settingsView) {
        this.holder = bannersTableHandle;
        this.owner = settingsView;
    }

    @Override
    public final void run() {
        BannersTableHandle binding = this.holder;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        SettingsView settingsView = this.owner;
        Intrinsics.checkNotNullParameter(settingsView, "this$0");

        RecyclerView.Adapter adapter = ((ExpandableRecyclerView) binding.content).getAdapter();
        // A list with no adapter attached returns null, and then the refresh is skipped.
        if (adapter != null) {
            // notify a change over the whole item range
            int size = settingsView.items.size();
            // A null payload asks for a full rebind of each row. With three items, positions 0, 1
            // and 2 are notified.
            adapter.notifyItemRangeChanged(0, size, null);
        }
    }
}
