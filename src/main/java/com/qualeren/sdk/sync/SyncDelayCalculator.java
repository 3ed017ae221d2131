package com.qualeren.sdk.sync;

import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;

/** What SyncScheduler reads to delay the next refresh: the sync store and the client config. */
public final class SyncDelayCalculator {
    public final SyncStore store;
    public final ClientConfigLoader configHolder;

    public SyncDelayCalculator(SyncStore store, ClientConfigLoader configHolder) {
        this.store = store;
        this.configHolder = configHolder;
    }
}
