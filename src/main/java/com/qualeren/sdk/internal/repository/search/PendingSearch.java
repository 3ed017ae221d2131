package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.m0_2;

import com.qualeren.sdk.Search;

import java.lang.ref.WeakReference;

/**
 * Links a search to where its results go: a weakly held callback or, failing that, the live data.
 */
public final class PendingSearch {
    public final Search search;
    /**
     * Weakly held so that a pending search never keeps a caller's callback alive; it may be null.
     */
    public final WeakReference callback;
    public final m0_2 liveData;

    public PendingSearch(Search search, WeakReference callback, m0_2 liveData) {
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        this.search = search;
        this.callback = callback;
        this.liveData = liveData;
    }
}
