/*
 * Top of the bandit graph: AppModule builds it through ModelFactory id 3, which first forces the
 * shared Brands, both stream processors, the context update cache and the context bandit.
 */
package com.qualeren.sdk.ml.internal.bandit;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.ml.internal.bandit.streams.ClickStreamProcessor;
import com.qualeren.sdk.ml.internal.bandit.streams.KeyboardStreamProcessor;
import com.qualeren.sdk.ml.internal.brands.Brands;

public final class BanditManager {

    /**
     * Each argument is checked before anything else runs, so a null collaborator throws at
     * construction, naming the parameter, rather than failing later.
     */
    public BanditManager(
        final Brands brands,
        final KeyboardStreamProcessor keyboardStreamProcessor,
        final ClickStreamProcessor clickStreamProcessor,
        final ContextUpdateCache contextUpdateCache,
        final ContextBandit contextBandit
    ) {
        Intrinsics.checkNotNullParameter(brands, "brands");
        Intrinsics.checkNotNullParameter(keyboardStreamProcessor, "keyboardStreamProcessor");
        Intrinsics.checkNotNullParameter(clickStreamProcessor, "clickStreamProcessor");
        Intrinsics.checkNotNullParameter(contextUpdateCache, "contextUpdateCache");
        Intrinsics.checkNotNullParameter(contextBandit, "contextBandit");
    }
}
