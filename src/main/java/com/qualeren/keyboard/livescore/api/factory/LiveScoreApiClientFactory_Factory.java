package com.qualeren.keyboard.livescore.api.factory;

import ii.Factory;

import app.keyboard.callbacks.SdkComponent;

import retrofit2.converter.gson.GsonConverterFactory;

import tn.LoggingInterceptor;

/**
 * Dependency-injection factory that builds a new LiveScoreApiClientFactory on every get() call
 * from three providers.
 */
public final class LiveScoreApiClientFactory_Factory implements Factory {
    private final ij.Provider gsonConverterFactoryProvider;
    private final ij.Provider loggingInterceptorProvider;
    private final ij.Provider noNetworkInterceptorProvider;

    /**
     * The constructor takes providers in the order no-network, logging, Gson, and create and
     * newInstance keep that order. Swapping arguments compiles but fails at the casts in get().
     */
    public LiveScoreApiClientFactory_Factory(ij.Provider noNetworkInterceptorProvider, ij.Provider loggingInterceptorProvider, ij.Provider gsonConverterFactoryProvider) {
        this.noNetworkInterceptorProvider = noNetworkInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    }

    public static LiveScoreApiClientFactory_Factory create(ij.Provider noNetworkInterceptorProvider, ij.Provider loggingInterceptorProvider, ij.Provider gsonConverterFactoryProvider) {
        return new LiveScoreApiClientFactory_Factory(noNetworkInterceptorProvider, loggingInterceptorProvider, gsonConverterFactoryProvider);
    }

    public static LiveScoreApiClientFactory newInstance(SdkComponent noNetworkInterceptor, LoggingInterceptor loggingInterceptor, GsonConverterFactory gsonConverterFactory) {
        return new LiveScoreApiClientFactory(noNetworkInterceptor, loggingInterceptor, gsonConverterFactory);
    }

    @Override
    public LiveScoreApiClientFactory get() {
        // Each provider is resolved on every call, so instances are shared only if the providers
        // themselves return the same object.
        return newInstance((SdkComponent) this.noNetworkInterceptorProvider.get(), (LoggingInterceptor) this.loggingInterceptorProvider.get(), (GsonConverterFactory) this.gsonConverterFactoryProvider.get());
    }
}
