package com.qualeren.sdk.ml.internal.di.module;

import android.content.Context;

import com.qualeren.sdk.internal.framework.database.DispatchingProvider;
import com.qualeren.sdk.internal.repository.search.SearchPanelState;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;

import java.util.List;

import jj.n_2;

public final class CoreModule {

    public final PreferenceStore preferences;
    public final n_2 contextHelper;
    public final n_2 listSupplier;
    public final n_2 modelCache;
    public final n_2 moshi;

    /**
     * The list is not checked here; it reaches listSupplier unchanged and is read only when that
     * supplier first runs.
     */
    public CoreModule(Context context, List list, PreferenceStore preferenceStore) {
        uj.a_2.q(context, "context");
        uj.a_2.q(preferenceStore, "preferences");
        this.preferences = preferenceStore;
        // Each field wraps its provider in n_2, so nothing is built until first getValue.
        this.contextHelper = new n_2(new ContextProvider(context, 0));
        this.listSupplier = new n_2(new x0.b_2(15, this, list));
        this.modelCache = new n_2(new DispatchingProvider(this, 3));
        this.moshi = new n_2(SearchPanelState.moshiProvider);
    }
}
