package com.qualeren.sdk.sync.di;

import checks.NullChecks;

import com.qualeren.sdk.events.internal.track.TrackApi;
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor;
import com.qualeren.sdk.sync.api.MainSyncApi;
import com.qualeren.sdk.sync.api.SyncApi;

import dagger.Factory;

import inject.Provider;

import java.util.concurrent.TimeUnit;

import moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** Builds one of the Retrofit services, chosen by {@code id}. */
public final class RetrofitServiceProvider implements Factory {
  public final int id;

  public final Object module;

  public final Provider baseUrlsProvider;

  public final Provider moshiProvider;

  public final Provider userAgentProvider;

  /**
   * The module argument is stored but not read by get().
   */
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
    // Any id other than 0 or 1 builds TrackApi, so an unexpected id silently yields a tracking
    // client.
    switch (id) {
      // Each branch builds its own OkHttpClient, so the three services share no connection pool.
      case 0:
        {
          // The base URLs are read, but the host below is fixed.
          baseUrlsProvider.get();
          Moshi moshi = (Moshi) moshiProvider.get();
          String userAgent = (String) userAgentProvider.get();
          Retrofit.Builder builder =
              new Retrofit.Builder().baseUrl("https://api.host-one.example/");
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          // Both configured timeouts are 30 seconds in every branch; keep the three branches in
          // step when changing one.
          clientBuilder.b(30L, unit);
          clientBuilder.d(30L, unit);
          // Every request from this client carries the user agent supplied to the component.
          clientBuilder.a(new UserAgentInterceptor(userAgent));
          MainSyncApi mainSyncApi = builder.client(new OkHttpClient(clientBuilder))
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
              .create(MainSyncApi.class);
          // Guards the factory contract that get() never returns null.
          NullChecks.checkNotNull(mainSyncApi);
          return mainSyncApi;
        }
      case 1:
        {
          // The base URLs are read, but the host below is fixed.
          baseUrlsProvider.get();
          Moshi moshi = (Moshi) moshiProvider.get();
          String userAgent = (String) userAgentProvider.get();
          // Retrofit requires a base URL ending in "/" when it has a path segment, so the trailing
          // slash here must stay.
          Retrofit.Builder builder =
              new Retrofit.Builder().baseUrl("https://data.host-two.example/data/");
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.b(30L, unit);
          clientBuilder.d(30L, unit);
          clientBuilder.a(new UserAgentInterceptor(userAgent));
          SyncApi syncApi = builder.client(new OkHttpClient(clientBuilder))
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
              .create(SyncApi.class);
          NullChecks.checkNotNull(syncApi);
          return syncApi;
        }
      default:
        {
          // The base URLs are read, but the host below is fixed.
          baseUrlsProvider.get();
          Moshi moshi = (Moshi) moshiProvider.get();
          String userAgent = (String) userAgentProvider.get();
          Retrofit.Builder builder =
              new Retrofit.Builder().baseUrl("https://track.host-two.example/");
          OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
          TimeUnit unit = TimeUnit.SECONDS;
          clientBuilder.b(30L, unit);
          clientBuilder.d(30L, unit);
          clientBuilder.a(new UserAgentInterceptor(userAgent));
          TrackApi trackApi = builder.client(new OkHttpClient(clientBuilder))
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
              .create(TrackApi.class);
          NullChecks.checkNotNull(trackApi);
          return trackApi;
        }
    }
  }
}
