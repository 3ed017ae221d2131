package com.qualeren.sdk.ml.internal.di.module;

import com.qualeren.sdk.ml.internal.framework.cache.ZipExtractor;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;

import g7.h0_2;

public final class CoreModuleProvider implements ii.c_2 {

    public final CoreModule module;
    public final int providerId;

    public CoreModuleProvider(CoreModule module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    /**
     * Ids 0 and 1 are fixed; every other id falls through to the preference store.
     */
    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0: {
                ZipExtractor modelCache = (ZipExtractor) this.module.modelCache.getValue();
                // Each value goes through a check before it is returned, so the caller never
                // receives an unchecked value.
                h0_2.H(modelCache);
                return modelCache;
            }
            case 1: {
                jh.h0_2 moshi = (jh.h0_2) this.module.moshi.getValue();
                uj.a_2.p(moshi, "moshi");
                return moshi;
            }
            default: {
                PreferenceStore preferences = this.module.preferences;
                h0_2.H(preferences);
                return preferences;
            }
        }
    }
}
