package com.qualeren.sdk.internal.repository.banners;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import app.MochaApp;

/**
 * Responsible for handling the banner data
 */
public final class BannerRepository {

    public DatabaseHolder database;
    public Moshi moshi;

    /**
     * Throws if MochaApp.framework has not been set yet, so the SDK must be initialized before this
     * repository is built.
     */
    public BannerRepository() {
        DependencyContainer framework = MochaApp.framework;
        if (framework == null) {
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
        // Both fields are copied from the container once; later changes to the container do not
        // reach this instance.
        this.database = framework.databaseHolder;
        this.moshi = framework.moshi;
    }
}
