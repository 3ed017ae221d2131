/*
 * Gathers the app preferences store and a client-config loader from the SDK's shared dependency
 * container when the object is built. Both come from MochaApp.framework, so that container must be
 * set before any instance is created.
 */
package com.qualeren.sdk.internal.repository.clientconfig;

import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;

import app.MochaApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Responsible for the App Settings data
 */
public final class ClientConfigRepository {

    public AppPreferences store;
    public ClientConfigLoader settings;

    /**
     * Fails with an uninitialized-property error when MochaApp.framework is still null.
     */
    public ClientConfigRepository() {
        DependencyContainer framework = MochaApp.framework;
        if (framework == null) {
            Intrinsics.throwUninitializedPropertyAccessException("framework");
            throw null;
        }
        this.store = framework.preferences;
        // The provider's result is cast to ClientConfigLoader, so a provider that hands back
        // another type fails here with a ClassCastException.
        this.settings = (ClientConfigLoader) framework.clientConfigLoaderProvider.get();
    }
}
