/*
 * Bundles one search with the two places its results may go: a weakly held listener and a live
 * data object. The search and live data must be non-null, and the listener reference is stored as
 * given.
 */
package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.qualeren.sdk.Search;
import com.qualeren.sdk.SearchResults;

import java.lang.ref.WeakReference;

public final class PendingSearch {
    public final Search search;
    /**
     * Held weakly so a pending search does not keep its listener alive; once the reference is
     * cleared, SearchResultsDelivery sends the results to liveData instead.
     */
    public final WeakReference callback;
    public final MutableLiveData liveData;

    public PendingSearch(Search search, WeakReference callback, MutableLiveData liveData) {
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        this.search = search;
        this.callback = callback;
        this.liveData = liveData;
    }

    /** The names SearchCoordinator reads: where the results go, and the weakly held listener. */
    public final MutableLiveData<SearchResults> getLifecycle() {
        return (MutableLiveData<SearchResults>) liveData;
    }

    public final WeakReference<Function1<SearchResults, Unit>> getAdFailedListener() {
        return (WeakReference<Function1<SearchResults, Unit>>) callback;
    }
}
