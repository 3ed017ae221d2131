package com.qualeren.sdk.events.di;

import android.content.Context;

import com.qualeren.sdk.internal.framework.api.SdkApi;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.workers.SdkWorkerFactory;
import com.qualeren.sdk.sync.di.RetrofitServiceProvider;

import components.RepositoryFactory;

import db.EventsModule;

import factories.ServiceFactory;

import inject.ConstantProvider;
import inject.Memoizer;

import json.JsonAdapterFactory;

import provision.InstanceSource;

import usecases.UseCaseFactory;

import wiring.ProviderFactory;

/**
 * Wires the events feature's dependencies by hand. Every provider is created once in the
 * constructor, and later providers take earlier ones as inputs.
 */
public final class EventsComponent {
    public final SdkWorkerFactory workerFactory;
    public final JsonAdapterFactory moshi;
    public ConstantProvider clientConfigLoaderProvider;
    public ConstantProvider moshiProvider;
    public InstanceSource dataSourceProvider;
    public ConstantProvider preferencesProvider;
    public ConstantProvider contextProvider;
    public InstanceSource repositoryProvider;
    public ConstantProvider apiProvider;
    public InstanceSource eventsUseCaseProvider;
    public InstanceSource syncWorkerProvider;

    public EventsComponent(EventsModule module, Context applicationContext, JsonAdapterFactory moshi, SdkApi service, AppPreferences appPreferences, ClientConfigLoader clientConfig, SdkWorkerFactory workerFactory, String userAgent) {
        this.workerFactory = workerFactory;
        this.moshi = moshi;
        this.contextProvider = ConstantProvider.of(applicationContext);
        this.preferencesProvider = ConstantProvider.of(appPreferences);
        this.clientConfigLoaderProvider = ConstantProvider.of(clientConfig);
        // Both the service factory and the data source built on it are memoized. Each is therefore
        // built once per component, when first asked for.
        this.dataSourceProvider = Memoizer.wrap(new ProviderFactory(Memoizer.wrap(new ServiceFactory(module, this.contextProvider, 1)), 4));
        this.moshiProvider = ConstantProvider.of(moshi);
        // This wrap must come after moshiProvider is assigned on the line above. The repository
        // factory reads that field here, so reordering would pass it null.
        this.repositoryProvider = Memoizer.wrap(new RepositoryFactory(this.moshiProvider, this.clientConfigLoaderProvider, new ProviderFactory(this.preferencesProvider, 3), 12));
        // The use case depends on dataSourceProvider and repositoryProvider, so both must already
        // be assigned before this line.
        this.eventsUseCaseProvider = Memoizer.wrap(new UseCaseFactory(this.contextProvider, this.preferencesProvider, this.clientConfigLoaderProvider, this.dataSourceProvider, this.repositoryProvider, ConstantProvider.of(workerFactory), 3));
        this.apiProvider = ConstantProvider.of(service);
        // The API provider must be assigned before this line because the sync worker provider
        // reads it here.
        this.syncWorkerProvider = Memoizer.wrap(new RetrofitServiceProvider(module, this.apiProvider, this.moshiProvider, ConstantProvider.of(userAgent), 2));
    }
}
