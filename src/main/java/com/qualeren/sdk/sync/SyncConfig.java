package com.qualeren.sdk.sync;

import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the app preferences and the client config loader for sync. Both are fixed at construction.
 */
public final class SyncConfig {
    static {
        /* LEFT OUT: a shrunk Duration factory (which unit is not known); its value is unused
        bo.e_2.c(1L);
        LEFT OUT end */
    }

    public final ClientConfigLoader clientConfigLoader;

    public final AppPreferences preferences;

    public SyncConfig(AppPreferences preferences, ClientConfigLoader clientConfigLoader) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(clientConfigLoader, "clientConfigLoader");
        this.preferences = preferences;
        this.clientConfigLoader = clientConfigLoader;
    }
}
