/*
 * Builds one of three Retrofit service interfaces, chosen by the id given at construction: 0
 * yields MainSyncApi, 1 yields SyncApi, and any other value yields TrackApi. Each get() call reads
 * the base URLs, Moshi and user agent from its three providers and resolves a fixed default host
 * through BaseUrls. It then makes a new OkHttp client with 30-second connect and read timeouts and
 * a header interceptor built from the user agent. The Retrofit instance gets an RxJava2 call
 * adapter and a Moshi converter. A fresh client and service come from every call, so SyncComponent
 * wraps each instance in DoubleCheck to keep one per id.
 */
package com.qualeren.sdk.sync.di;

import dagger.internal.Preconditions;

import com.qualeren.sdk.events.internal.track.TrackApi;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.api.HeadersInterceptor;
import com.qualeren.sdk.sync.api.MainSyncApi;
import com.qualeren.sdk.sync.api.SyncApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.TimeUnit;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** Builds one of the Retrofit services, chosen by {@code id}. */
public final class RetrofitServiceProvider implements Factory {
  /**
   * Picks the branch in get(): 0 builds the main sync API, 1 the data sync API, and every other
   * value, negative ones included, the track API.
   */
  public final int id;

  public final Object module;

  public final Provider baseUrlsProvider;

  public final Provider moshiProvider;

  public final Provider userAgentProvider;

  public RetrofitServiceProvider(Object module, Provider baseUrlsProvider,
      Provider moshiProvider, Provider userAgentProvider, int id) {
    this.id = id;
    this.module = module;
    this.baseUrlsProvider = baseUrlsProvider;
    this.moshiProvider = moshiProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        {
          // The base URLs setting may point the host below at another server.
          BaseUrls baseUrls = (BaseUrls) baseUrlsProvider.get();
          Moshi moshi = (Moshi) moshiProvider.get();
          String userAgent = (String) userAgentProvider.get();
          // The base URL given to Retrofit is whatever resolve returns for the default, so two ids
          // can end up on the same server.
          Retrofit.Builder builder =
              new Retrofit.Builder().baseUrl(baseUrls.resolve("https://api.host-one.example/"));
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          // Both timeouts are 30 seconds; writes and calls keep OkHttp's defaults.
          clientBuilder.connectTimeout(30L, unit);
          clientBuilder.readTimeout(30L, unit);
          // Every request made through this client passes the interceptor, which receives the user
          // agent read from the provider on this call.
          clientBuilder.addInterceptor(new HeadersInterceptor(userAgent));
          MainSyncApi mainSyncApi = builder.client(clientBuilder.build())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
              .create(MainSyncApi.class);
          // Throws NullPointerException if create returned null, so a null service never reaches a
          // consumer.
          Preconditions.checkNotNullFromProvides(mainSyncApi);
          return mainSyncApi;
        }
      case 1:
        {
          // The base URLs setting may point the host below at another server.
          BaseUrls baseUrls = (BaseUrls) baseUrlsProvider.get();
          Moshi moshi = (Moshi) moshiProvider.get();
          String userAgent = (String) userAgentProvider.get();
          Retrofit.Builder builder =
              new Retrofit.Builder().baseUrl(baseUrls.resolve("https://data.host-two.example/data/"));
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.connectTimeout(30L, unit);
          clientBuilder.readTimeout(30L, unit);
          clientBuilder.addInterceptor(new HeadersInterceptor(userAgent));
          SyncApi syncApi = builder.client(clientBuilder.build())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
              .create(SyncApi.class);
          Preconditions.checkNotNullFromProvides(syncApi);
          return syncApi;
        }
      // Any id other than 0 and 1 lands here; for example, id 2 or id -1 both build TrackApi.
      default:
        {
          // The base URLs setting may point the host below at another server.
          BaseUrls baseUrls = (BaseUrls) baseUrlsProvider.get();
          Moshi moshi = (Moshi) moshiProvider.get();
          String userAgent = (String) userAgentProvider.get();
          Retrofit.Builder builder =
              new Retrofit.Builder().baseUrl(baseUrls.resolve("https://track.host-two.example/"));
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.connectTimeout(30L, unit);
          clientBuilder.readTimeout(30L, unit);
          clientBuilder.addInterceptor(new HeadersInterceptor(userAgent));
          TrackApi trackApi = builder.client(clientBuilder.build())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
              .create(TrackApi.class);
          Preconditions.checkNotNullFromProvides(trackApi);
          return trackApi;
        }
    }
  }
}
