package com.qualeren.sdk.ml.internal.bandit.streams;

import com.qualeren.sdk.ml.internal.brands.BrandInference;
import com.qualeren.sdk.ml.internal.brands.Brands;

public final class ClickStreamProcessor {

    public ClickStreamProcessor(
        final BrandInference brandInference,
        final Brands brands
    ) {
        // Both arguments are checked by name and neither is kept.
        uj.a_2.q(brandInference, "brandInference");
        uj.a_2.q(brands, "brands");
    }
}
