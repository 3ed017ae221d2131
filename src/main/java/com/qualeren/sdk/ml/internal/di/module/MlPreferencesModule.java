package com.qualeren.sdk.ml.internal.di.module;

import android.content.Context;

import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The ML SDK's preferences ("mocha_ml_preferences", which keep the downloaded model versions),
 * opened on first use.
 */
public final class MlPreferencesModule {
    public final Context context;
    public final Lazy preferences;

    public MlPreferencesModule(Context context) {
        this.context = context;
        this.preferences = LazyKt.lazy(() -> new PreferenceStore(context.getSharedPreferences("mocha_ml_preferences", Context.MODE_PRIVATE)));
    }
}
