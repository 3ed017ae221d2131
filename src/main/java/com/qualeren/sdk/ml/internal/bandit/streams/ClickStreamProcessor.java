/*
 * Click-stream stage of the bandit, built by ModelFactory id 2 from the module's single
 * BrandInference and Brands instances; either one being null throws.
 */
package com.qualeren.sdk.ml.internal.bandit.streams;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.ml.internal.brands.BrandInference;
import com.qualeren.sdk.ml.internal.brands.Brands;

public final class ClickStreamProcessor {

    public ClickStreamProcessor(
        final BrandInference brandInference,
        final Brands brands
    ) {
        Intrinsics.checkNotNullParameter(brandInference, "brandInference");
        Intrinsics.checkNotNullParameter(brands, "brands");
    }
}
