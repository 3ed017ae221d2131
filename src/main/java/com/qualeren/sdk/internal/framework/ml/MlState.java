package com.qualeren.sdk.internal.framework.ml;

import androidx.lifecycle.LiveData;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import app.keyboard2.DatabaseProxyHandler;

import app.keyboard.callbacks.DispatchFunction;

/**
 * Holds what the ML init step reads: the database proxy wrapper, the sync mode and the initialized
 * flag.
 */
public final class MlState implements MlFeature {
    public final LiveData syncStatusLiveData;
    public final DatabaseProxyHandler proxyHelper;
    /**
     * False until the init action has finished initializing the SDK.
     */
    public boolean initialized;
    public final DispatchFunction syncMode = DispatchFunction.DEFAULT;

    public MlState(DatabaseHolder proxy, LiveData syncStatusLiveData) {
        this.syncStatusLiveData = syncStatusLiveData;
        this.proxyHelper = new DatabaseProxyHandler(proxy);
    }
}
