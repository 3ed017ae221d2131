package com.qualeren.sdk.ml.internal.bandit;

import com.qualeren.sdk.ml.internal.bandit.streams.ClickStreamProcessor;
import com.qualeren.sdk.ml.internal.bandit.streams.KeyboardStreamProcessor;
import com.qualeren.sdk.ml.internal.brands.Brands;

public final class BanditManager {

    public BanditManager(
        final Brands brands,
        final KeyboardStreamProcessor keyboardStreamProcessor,
        final ClickStreamProcessor clickStreamProcessor,
        final ContextUpdateCache contextUpdateCache,
        final ContextBandit contextBandit
    ) {
        // Each dependency is checked under its parameter name and none is stored.
        uj.a_2.q(brands, "brands");
        uj.a_2.q(keyboardStreamProcessor, "keyboardStreamProcessor");
        uj.a_2.q(clickStreamProcessor, "clickStreamProcessor");
        uj.a_2.q(contextUpdateCache, "contextUpdateCache");
        uj.a_2.q(contextBandit, "contextBandit");
    }
}
