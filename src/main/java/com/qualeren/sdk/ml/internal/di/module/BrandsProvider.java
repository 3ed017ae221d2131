/*
 * On each invoke, builds one of two objects over the host database and the module's hiLo map
 * model; the id given at construction fixes which one.
 */
package com.qualeren.sdk.ml.internal.di.module;

import com.qualeren.sdk.ml.MlSdkDatabase;
import com.qualeren.sdk.ml.internal.brands.BrandInference;
import com.qualeren.sdk.ml.internal.brands.Brands;
import com.qualeren.sdk.ml.internal.mapmodel.MapModelAsset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Builds the database-bound brand objects: id 0 the brand inference, id 1 the brands. */
public final class BrandsProvider extends Lambda implements Function0 {

    public final MlSdkDatabase database;
    public final AppModule module;
    public final int providerId;

    public BrandsProvider(MlSdkDatabase database, AppModule module, int providerId) {
        super(0);
        this.database = database;
        this.module = module;
        this.providerId = providerId;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special: 1 and every other id take the default branch and build Brands, which
        // also gets the higo map model.
        switch (this.providerId) {
            case 0:
                // The inference takes the module's brands value rather than one built here.
                return new BrandInference(this.database, (Brands) this.module.brands.getValue(), (MapModelAsset) this.module.hiLoMapModel.getValue());
            default:
                return new Brands(this.database, (MapModelAsset) this.module.hiLoMapModel.getValue(), (MapModelAsset) this.module.higoMapModel.getValue());
        }
    }
}
