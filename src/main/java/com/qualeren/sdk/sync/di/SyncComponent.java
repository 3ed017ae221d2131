package com.qualeren.sdk.sync.di;

import android.content.Context;

import androidx.lifecycle.m0_2;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ApiKeyStore;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.ContentNotifier;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.MiviLorContentSource;
import com.qualeren.sdk.internal.framework.workers.WorkerDependencies;

import dagger.DoubleCheck;
import dagger.InstanceFactory;

import db.DataModule;

import factories.ServiceFactory;

import inject.Provider;

import install.InstallVariant;

import modules.ModuleFactory;

import moshi.Moshi;

import network.NetworkSubject;

import providers.ProviderPair;

import scheduling.SchedulerFactory;

import shared.SharedFactories;

import storage.DatabaseFactory;

import work.WorkerFactory;

/**
 * Holds the sync module's dependency graph; every provider is wired once in the constructor, so
 * the fields below are never reassigned afterwards.
 */
public final class SyncComponent implements SyncComponentHolder {
  public final Context context;

  public final Moshi moshi;

  public final NetworkSubject clock;

  public final DatabaseHolder database;

  public final ClientConfigLoader networkClient;

  public final InstallVariant syncConfig;

  public final AppPreferences apiClientFactory;

  public final ContentNotifier dataStore;

  public InstanceFactory contextProvider;

  public InstanceFactory databaseProvider;

  public InstanceFactory apiKeyProvider;

  public Provider baseUrlsProvider;

  public InstanceFactory workersProvider;

  public InstanceFactory networkProvider;

  public Provider apiServiceProvider;

  public Provider moshiProvider;

  public InstanceFactory appContextProvider;

  public Provider retrofitProvider;

  public Provider trackServiceProvider;

  public Provider workerFactoryProvider;

  public Provider dispatcherProvider;

  public InstanceFactory baseUrlsSourceProvider;

  public InstanceFactory moshiSourceProvider;

  public InstanceFactory userAgentProvider;

  public Provider syncApiProvider;

  public Provider eventsApiProvider;

  public InstanceFactory syncWorkerProvider;

  public Provider schedulerProvider;

  public SyncComponent(
      DataModule dataModuleParam,
      Context contextParam,
      Moshi moshiParam,
      DatabaseHolder databaseParam,
      ClientConfigLoader networkClientParam,
      ApiKeyStore apiKeyStoreParam,
      AppPreferences apiClientFactoryParam,
      BaseUrls baseUrlsParam,
      WorkerDependencies workersParam,
      ContentNotifier dataStoreParam,
      String userAgentParam,
      NetworkSubject clockParam,
      InstallVariant syncConfigParam,
      m0_2 appLifecycleParam) {
    // The plain fields are kept beside the providers so callers can read those inputs directly
    // without going through a factory.
    this.context = contextParam;
    this.moshi = moshiParam;
    this.clock = clockParam;
    this.database = databaseParam;
    this.networkClient = networkClientParam;
    this.syncConfig = syncConfigParam;
    this.apiClientFactory = apiClientFactoryParam;
    this.dataStore = dataStoreParam;
    initialize(
        dataModuleParam,
        contextParam,
        moshiParam,
        databaseParam,
        networkClientParam,
        apiKeyStoreParam,
        apiClientFactoryParam,
        baseUrlsParam,
        workersParam,
        dataStoreParam,
        userAgentParam,
        clockParam,
        syncConfigParam,
        appLifecycleParam);
  }

  /**
   * Order matters: each provider must be assigned before any factory that takes it, since
   * factories capture the field value at construction and a null one would be captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final DataModule dataModuleParam,
      final Context contextParam,
      final Moshi moshiParam,
      final DatabaseHolder databaseParam,
      final ClientConfigLoader networkClientParam,
      final ApiKeyStore apiKeyStoreParam,
      final AppPreferences apiClientFactoryParam,
      final BaseUrls baseUrlsParam,
      final WorkerDependencies workersParam,
      final ContentNotifier dataStoreParam,
      final String userAgentParam,
      final NetworkSubject clockParam,
      final InstallVariant syncConfigParam,
      final m0_2 appLifecycleParam) {
    // The field named contextProvider wraps the AppPreferences argument, not the Context;
    // appContextProvider below is the one wrapping the Context.
    this.contextProvider = InstanceFactory.create(apiClientFactoryParam);
    this.databaseProvider = InstanceFactory.create(databaseParam);
    this.apiKeyProvider = InstanceFactory.create(apiKeyStoreParam);
    // DoubleCheck memoizes, so every consumer of the base URLs shares one instance rather than
    // building it per get().
    this.baseUrlsProvider = DoubleCheck.provider(SharedFactories.BASE_URLS);
    this.workersProvider = InstanceFactory.create(workersParam);
    this.networkProvider = InstanceFactory.create(networkClientParam);
    // The trailing integers on ServiceFactory, ProviderPair and DatabaseFactory select which
    // object the shared factory class builds; changing one swaps the product, not a setting.
    this.apiServiceProvider =
        DoubleCheck.provider(
            new ServiceFactory(
                baseUrlsProvider,
                workersProvider,
                new ProviderPair(contextProvider, networkProvider, 28),
                18));
    this.moshiProvider = DoubleCheck.provider(new DatabaseFactory(databaseProvider, 17));
    this.appContextProvider = InstanceFactory.create(contextParam);
    this.retrofitProvider =
        DoubleCheck.provider(
            new ServiceFactory(appContextProvider, baseUrlsProvider, apiServiceProvider, 16));
    this.trackServiceProvider =
        DoubleCheck.provider(
            new ServiceFactory(
                contextProvider, databaseProvider, InstanceFactory.create(appLifecycleParam), 17));
    // Built after apiServiceProvider, moshiProvider, retrofitProvider and trackServiceProvider
    // because it takes all of them.
    this.workerFactoryProvider =
        DoubleCheck.provider(
            new WorkerFactory(
                contextProvider,
                databaseProvider,
                apiKeyProvider,
                baseUrlsProvider,
                apiServiceProvider,
                moshiProvider,
                retrofitProvider,
                trackServiceProvider,
                1));
    this.dispatcherProvider = DoubleCheck.provider(new ModuleFactory(dataModuleParam, 3));
    this.baseUrlsSourceProvider = InstanceFactory.create(baseUrlsParam);
    this.moshiSourceProvider = InstanceFactory.create(moshiParam);
    this.userAgentProvider = InstanceFactory.create(userAgentParam);
    // Same factory class as eventsApiProvider; id 1 yields a SyncApi and id 0 yields a
    // MainSyncApi, each memoized separately.
    this.syncApiProvider =
        DoubleCheck.provider(
            new RetrofitServiceProvider(
                dataModuleParam,
                baseUrlsSourceProvider,
                moshiSourceProvider,
                userAgentProvider,
                1));
    this.eventsApiProvider =
        DoubleCheck.provider(
            new RetrofitServiceProvider(
                dataModuleParam,
                baseUrlsSourceProvider,
                moshiSourceProvider,
                userAgentProvider,
                0));
    // Wrapped with InstanceFactory rather than DoubleCheck because the SyncWorkerProvider is a
    // ready instance; it resolves its providers on each get().
    this.syncWorkerProvider =
        InstanceFactory.create(
            new SyncWorkerProvider(
                new MiviLorContentSource(
                    appContextProvider,
                    contextProvider,
                    eventsApiProvider,
                    syncApiProvider,
                    networkProvider)));
    // The scheduler factory is a shared singleton instance, memoized here so this component hands
    // out one scheduler.
    this.schedulerProvider = DoubleCheck.provider(SchedulerFactory.INSTANCE);
  }

}
