package com.qualeren.sdk.gifs.di;

import com.qualeren.sdk.gifs.internal.TenorApi;
import com.qualeren.sdk.internal.framework.api.HeadersInterceptor;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.repository.search.SearchApi;
/* LEFT OUT: search's SearchModule is not written (RecentSearchStorageImpl is; SearchWidgetComponent builds it); nothing builds this provider with a kind other than 0 and 1 (GifsComponent builds kind 0)
import com.qualeren.sdk.internal.repository.search.SearchModule;
import com.qualeren.sdk.search.internal.recents.RecentSearchStorageImpl;
LEFT OUT end */

/* LEFT OUT: search's SearchModule and concurrency.DispatcherProvider are not written (SearchWidgetComponent builds RecentSearchStorageImpl itself); nothing builds this provider with a kind other than 0 and 1 (GifsComponent builds kind 0)
import concurrency.DispatcherProvider;
LEFT OUT end */

import core.CoreModule;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one of three dependencies chosen by kind; the owner, the two providers and kind are fixed
 * at construction and read again on every get() call.
 */
public final class ServiceProvider implements Factory {
    public final int kind;
    public final Object final_moduleOwner;
    public final Provider moshiProvider;
    public final Provider inputProvider;

    /**
     * The constructor does no checks, so a kind that does not match the owner's type only fails
     * later, as a ClassCastException inside get().
     */
    public ServiceProvider(Object moduleOwner, Provider provider, Provider provider2, int i) {
        this.kind = i;
        this.final_moduleOwner = moduleOwner;
        this.moshiProvider = provider;
        this.inputProvider = provider2;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Provider provider = this.inputProvider;
        Provider provider2 = this.moshiProvider;
        Object obj = this.final_moduleOwner;
        // kind selects which dependency this provider builds
        switch (i) {
            // Kinds 0 and 1 build the same client (30 s connect and read timeouts, a user-agent
            // header, RxJava2 call adapter, Moshi converter) and differ only in base URL and
            // service interface.
            case 0:
                CoreModule moduleOwner = (CoreModule) obj;
                Moshi jsonAdapterFactory = (Moshi) provider2.get();
                String str = (String) provider.get();
                // getClass() is called for its null check: a null owner throws here, before any
                // client is built.
                moduleOwner.getClass();
                Intrinsics.checkNotNullParameter(jsonAdapterFactory, "moshi");
                Intrinsics.checkNotNullParameter(str, "userAgent");
                // The base URLs setting (mocha_sdk_base_url) may point the host below at another server.
                Retrofit.Builder retrofit = new Retrofit.Builder().baseUrl(app.MochaApp.framework.apiClient.resolve("https://tenor.googleapis.com"));
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                httpClientBuilder.connectTimeout(30L, timeUnit);
                httpClientBuilder.readTimeout(30L, timeUnit);
                // Every request from this client carries the user-agent string from the input
                // provider.
                httpClientBuilder.addInterceptor(new HeadersInterceptor(str));
                // Each get() builds a new HTTP client and Retrofit instance; nothing is cached
                // here.
                OkHttpClient okHttpClient = new OkHttpClient(httpClientBuilder);
                Retrofit.Builder addCallAdapterFactory = retrofit.client(okHttpClient).addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                MoshiConverterFactory moshiConverterFactory = MoshiConverterFactory.create(jsonAdapterFactory);
                TenorApi tenorApi = addCallAdapterFactory.addConverterFactory(moshiConverterFactory).build().create(TenorApi.class);
                Preconditions.checkNotNullFromProvides(tenorApi);
                return tenorApi;
            case 1:
                CoreModule moduleOwner2 = (CoreModule) obj;
                Moshi jsonAdapterFactory2 = (Moshi) provider2.get();
                String str2 = (String) provider.get();
                moduleOwner2.getClass();
                Intrinsics.checkNotNullParameter(jsonAdapterFactory2, "moshi");
                Intrinsics.checkNotNullParameter(str2, "userAgent");
                Retrofit.Builder retrofit2 = new Retrofit.Builder().baseUrl("https://search-host.example");
                OkHttpClient.Builder httpClientBuilder2 = new OkHttpClient.Builder();
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                httpClientBuilder2.connectTimeout(30L, timeUnit2);
                httpClientBuilder2.readTimeout(30L, timeUnit2);
                httpClientBuilder2.addInterceptor(new HeadersInterceptor(str2));
                OkHttpClient okHttpClient2 = new OkHttpClient(httpClientBuilder2);
                Retrofit.Builder addCallAdapterFactory2 = retrofit2.client(okHttpClient2).addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                MoshiConverterFactory moshiConverterFactory2 = MoshiConverterFactory.create(jsonAdapterFactory2);
                SearchApi searchApi = addCallAdapterFactory2.addConverterFactory(moshiConverterFactory2).build().create(SearchApi.class);
                Preconditions.checkNotNullFromProvides(searchApi);
                return searchApi;
            // Every kind other than 0 and 1 falls through to here, so the owner must be a
            // SearchModule and the input provider must yield AppPreferences.
            /* LEFT OUT: search's SearchModule and concurrency.DispatcherProvider are not written (SearchWidgetComponent builds RecentSearchStorageImpl itself); nothing builds this provider with a kind other than 0 and 1 (GifsComponent builds kind 0)
            default:
                SearchModule searchModule = (SearchModule) obj;
                JsonAdapterFactory jsonAdapterFactory3 = (JsonAdapterFactory) provider2.get();
                AppPreferences appPreferences = (AppPreferences) provider.get();
                searchModule.getClass();
                Checks.checkParameter(jsonAdapterFactory3, "moshi");
                Checks.checkParameter(appPreferences, "preferences");
                // The recent-search storage is given the IO dispatcher.
                return new RecentSearchStorageImpl(jsonAdapterFactory3, appPreferences, DispatcherProvider.IO);
            LEFT OUT end */
            default:
                throw new IllegalArgumentException("kind " + i);
        }
    }
}
