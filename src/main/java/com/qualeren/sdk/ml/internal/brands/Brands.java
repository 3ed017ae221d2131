/*
 * Brand data backed by the SDK database; AppModule holds one lazily built instance, which
 * BanditManager and both stream processors receive.
 */
package com.qualeren.sdk.ml.internal.brands;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.mapmodel.MapModelAsset;

public final class Brands {

    /**
     * Set once from the constructor's database argument, after all three arguments pass their null
     * checks.
     */
    public final MlSdkDatabase database;

    public Brands(
        final MlSdkDatabase database,
        final MapModelAsset hiLoMapModel,
        final MapModelAsset hiGoMapModel
    ) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(hiLoMapModel, "hiLoMapModel");
        Intrinsics.checkNotNullParameter(hiGoMapModel, "hiGoMapModel");

        this.database = database;
    }
}
