package com.qualeren.sdk.internal.repository.keyboardthemes;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.DispatchingProvider;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;

import com.qualeren.sdk.internal.framework.api.response.ApiKeyboardTheme;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.MochaApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Responsible for the available Themes data
 */
public final class KeyboardThemesRepository {

    /**
     * Themes are loaded lazily on first access, and the synchronized lazy wrapper makes concurrent
     * first calls produce one result.
     */
    public final Lazy themeLoader;
    public DatabaseHolder database;
    public Moshi moshi;

    public KeyboardThemesRepository() {
        // The provider is built with this repository and selector 2, so it can reach the fields
        // assigned below when it runs later.
        DispatchingProvider loadProvider = new DispatchingProvider(this, 2);
        this.themeLoader = LazyKt.lazy(loadProvider);

        DependencyContainer framework = MochaApp.framework;
        // Throws if MochaApp.framework is not set; the lazy loader is already created by then but
        // has not run.
        if (framework == null) {
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
        this.database = framework.databaseHolder;
        this.moshi = framework.moshi;
    }

    /** The Moshi adapter of the stored theme JSON, made on first use. */
    @SuppressWarnings("unchecked")
    public final JsonAdapter<ApiKeyboardTheme> getThemeAdapter() {
        return (JsonAdapter<ApiKeyboardTheme>) this.themeLoader.getValue();
    }
}
