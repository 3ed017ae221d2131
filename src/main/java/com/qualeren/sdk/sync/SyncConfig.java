package com.qualeren.sdk.sync;

import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;

/**
 * Holds the app preferences and the client config loader for sync. Both are fixed at construction.
 */
public final class SyncConfig {
    static {
        bo.e_2.c(1L);
    }

    public final ClientConfigLoader clientConfigLoader;

    public final AppPreferences preferences;

    public SyncConfig(AppPreferences preferences, ClientConfigLoader clientConfigLoader) {
        uj.a_2.q(preferences, "preferences");
        uj.a_2.q(clientConfigLoader, "clientConfigLoader");
        this.preferences = preferences;
        this.clientConfigLoader = clientConfigLoader;
    }
}
