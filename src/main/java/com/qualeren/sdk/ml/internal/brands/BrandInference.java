/*
 * Brand inference over the SDK database, built lazily by BrandsProvider id 0 in AppModule and
 * passed to ClickStreamProcessor.
 */
package com.qualeren.sdk.ml.internal.brands;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.mapmodel.MapModelAsset;

public final class BrandInference {

    /**
     * Public final field, set once in the constructor from the null-checked database argument.
     */
    public final MlSdkDatabase database;

    public BrandInference(
        final MlSdkDatabase database,
        final Brands brands,
        final MapModelAsset hiLoMapModel
    ) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(brands, "brands");
        Intrinsics.checkNotNullParameter(hiLoMapModel, "hiLoMapModel");

        this.database = database;
    }
}
