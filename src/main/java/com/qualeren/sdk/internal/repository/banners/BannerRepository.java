package com.qualeren.sdk.internal.repository.banners;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;

import json.JsonAdapterFactory;

import kotlin.jvm.internal.Intrinsics;

import app.SdkApp;

/**
 * Responsible for handling the banner data
 */
public final class BannerRepository {

    public DatabaseHolder database;
    public JsonAdapterFactory service;

    /**
     * Throws if SdkApp.framework has not been set yet, so the SDK must be initialized before this
     * repository is built.
     */
    public BannerRepository() {
        DependencyContainer framework = SdkApp.framework;
        if (framework == null) {
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
        // Both fields are copied from the container once; later changes to the container do not
        // reach this instance.
        this.database = framework.databaseHolder;
        this.service = framework.jsonAdapterFactory;
    }
}
