package com.qualeren.sdk.ml.internal.brands;

import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.mapmodel.MapModelAsset;

public final class Brands {

    public final MlSdkDatabase database;

    public Brands(
        final MlSdkDatabase database,
        final MapModelAsset hiLoMapModel,
        final MapModelAsset hiGoMapModel
    ) {
        // Both map models are checked but only the database is kept.
        uj.a_2.q(database, "database");
        uj.a_2.q(hiLoMapModel, "hiLoMapModel");
        uj.a_2.q(hiGoMapModel, "hiGoMapModel");

        this.database = database;
    }
}
