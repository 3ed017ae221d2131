/*
 * Dagger factory that builds a LiveScoreApiClientFactory from three providers: one typed as
 * SdkComponent, an HttpLoggingInterceptor and a GsonConverterFactory. create only stores the
 * providers. get pulls a value from each provider and hands the three values to newInstance, which
 * calls the constructor directly.
 */
package com.qualeren.keyboard.livescore.api.factory;

import dagger.internal.Factory;

import app.keyboard.callbacks.SdkComponent;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LiveScoreApiClientFactory_Factory implements Factory {
    private final javax.inject.Provider gsonConverterFactoryProvider;
    private final javax.inject.Provider loggingInterceptorProvider;
    private final javax.inject.Provider noNetworkInterceptorProvider;

    public LiveScoreApiClientFactory_Factory(javax.inject.Provider noNetworkInterceptorProvider, javax.inject.Provider loggingInterceptorProvider, javax.inject.Provider gsonConverterFactoryProvider) {
        this.noNetworkInterceptorProvider = noNetworkInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    }

    /**
     * The arguments go in the same order as the constructor's.
     */
    public static LiveScoreApiClientFactory_Factory create(javax.inject.Provider noNetworkInterceptorProvider, javax.inject.Provider loggingInterceptorProvider, javax.inject.Provider gsonConverterFactoryProvider) {
        return new LiveScoreApiClientFactory_Factory(noNetworkInterceptorProvider, loggingInterceptorProvider, gsonConverterFactoryProvider);
    }

    public static LiveScoreApiClientFactory newInstance(SdkComponent noNetworkInterceptor, HttpLoggingInterceptor loggingInterceptor, GsonConverterFactory gsonConverterFactory) {
        return new LiveScoreApiClientFactory(noNetworkInterceptor, loggingInterceptor, gsonConverterFactory);
    }

    /**
     * Each call asks every provider again and returns a new instance, because nothing is cached
     * here. The providers are raw, so one that yields the wrong type fails with ClassCastException
     * at this point.
     */
    @Override
    public LiveScoreApiClientFactory get() {
        return newInstance((SdkComponent) this.noNetworkInterceptorProvider.get(), (HttpLoggingInterceptor) this.loggingInterceptorProvider.get(), (GsonConverterFactory) this.gsonConverterFactoryProvider.get());
    }
}
