package com.qualeren.sdk.ml.internal.brands;

import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.mapmodel.MapModelAsset;

public final class BrandInference {

    public final MlSdkDatabase database;

    public BrandInference(
        final MlSdkDatabase database,
        final Brands brands,
        final MapModelAsset hiLoMapModel
    ) {
        // Only the database is stored; brands and the map model are checked and then dropped.
        uj.a_2.q(database, "database");
        uj.a_2.q(brands, "brands");
        uj.a_2.q(hiLoMapModel, "hiLoMapModel");

        this.database = database;
    }
}
