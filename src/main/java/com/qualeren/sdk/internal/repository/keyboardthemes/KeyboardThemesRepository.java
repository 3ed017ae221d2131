package com.qualeren.sdk.internal.repository.keyboardthemes;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.DispatchingProvider;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;

import json.JsonAdapterFactory;

import kotlin.SynchronizedLazyImpl;

import app.SdkApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Responsible for the available Themes data
 */
public final class KeyboardThemesRepository {

    /**
     * Themes are loaded lazily on first access, and the synchronized lazy wrapper makes concurrent
     * first calls produce one result.
     */
    public final SynchronizedLazyImpl themeLoader;
    public DatabaseHolder database;
    public JsonAdapterFactory service;

    public KeyboardThemesRepository() {
        // The provider is built with this repository and selector 2, so it can reach the fields
        // assigned below when it runs later.
        DispatchingProvider loadProvider = new DispatchingProvider(this, 2);
        this.themeLoader = new SynchronizedLazyImpl(loadProvider);

        DependencyContainer framework = SdkApp.framework;
        // Throws if SdkApp.framework is not set; the lazy loader is already created by then but
        // has not run.
        if (framework == null) {
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
        this.database = framework.databaseHolder;
        this.service = framework.jsonAdapterFactory;
    }
}
