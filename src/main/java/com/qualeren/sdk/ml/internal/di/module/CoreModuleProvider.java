/*
 * Exposes CoreModule objects as javax.inject.Provider values chosen by a fixed id: 0 the
 * ZipExtractor, 1 Moshi, and any other id the PreferenceStore. The Lazy fields make repeated get
 * calls return one cached instance.
 */
package com.qualeren.sdk.ml.internal.di.module;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.ml.internal.framework.cache.ZipExtractor;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModuleProvider implements Provider {

    public final CoreModule module;
    public final int providerId;

    public CoreModuleProvider(CoreModule module, int providerId) {
        this.providerId = providerId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0: {
                ZipExtractor modelCache = (ZipExtractor) this.module.modelCache.getValue();
                Preconditions.checkNotNullFromProvides(modelCache);
                return modelCache;
            }
            case 1: {
                com.squareup.moshi.Moshi moshi = (com.squareup.moshi.Moshi) this.module.moshi.getValue();
                // Moshi is checked with Kotlin's checkNotNullExpressionValue rather than Dagger's
                // check; either way a null throws instead of being injected.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(moshi, "moshi");
                return moshi;
            }
            // Preferences is a plain field, not a Lazy, so this case builds nothing.
            default: {
                PreferenceStore preferences = this.module.preferences;
                Preconditions.checkNotNullFromProvides(preferences);
                return preferences;
            }
        }
    }
}
