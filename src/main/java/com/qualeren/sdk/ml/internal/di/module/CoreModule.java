/*
 * Lazily builds the download and cache infrastructure. A user agent from ContextProvider id 0
 * feeds a NetworkConfig and a DownloadService, which the ZipExtractor wraps; a Moshi instance is
 * built alongside. Each Lazy runs once on its first getValue, while the stored PreferenceStore is
 * kept as a plain field.
 */
package com.qualeren.sdk.ml.internal.di.module;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.qualeren.sdk.ml.internal.framework.cache.ZipExtractor;
import com.qualeren.sdk.ml.internal.framework.network.DownloadService;
import com.qualeren.sdk.ml.internal.framework.network.NetworkConfig;
import com.qualeren.sdk.ml.internal.framework.network.NetworkUserAgent;
import com.squareup.moshi.Moshi;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferenceStore;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CoreModule {

    public final PreferenceStore preferences;
    public final Lazy contextHelper;
    public final Lazy listSupplier;
    public final Lazy modelCache;
    public final Lazy moshi;

    public CoreModule(Context context, List list, PreferenceStore preferenceStore) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferenceStore, "preferences");
        this.preferences = preferenceStore;
        this.contextHelper = LazyKt.lazy(new ContextProvider(context, 0));
        // The list argument is captured here and reaches NetworkConfig only when this Lazy first
        // runs.
        this.listSupplier = LazyKt.lazy(() -> new DownloadService(new NetworkConfig((NetworkUserAgent) this.contextHelper.getValue(), list)));
        // Forcing modelCache forces listSupplier and then contextHelper, so the extractor wraps
        // the module's single DownloadService.
        this.modelCache = LazyKt.lazy(() -> new ZipExtractor((DownloadService) this.listSupplier.getValue()));
        this.moshi = LazyKt.lazy(() -> new Moshi.Builder().build());
    }
}
