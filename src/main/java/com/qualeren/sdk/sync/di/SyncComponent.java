package com.qualeren.sdk.sync.di;

import android.content.Context;

/* Imports replaced by the mended names, or used only by left-out code:
import androidx.lifecycle.m0_2;
*/
import androidx.lifecycle.MutableLiveData;

import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ApiKeyStore;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.ContentNotifier;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.MiviLorContentSource;
/* Imports replaced by the mended names, or used only by left-out code:
import com.qualeren.sdk.internal.framework.workers.WorkerDependencies;
*/
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.sync.ChoiceResponse;
import com.qualeren.sdk.sync.SyncDelayCalculator;
import com.qualeren.sdk.sync.SyncFactory;
import com.qualeren.sdk.sync.SyncLog;
import com.qualeren.sdk.sync.SyncManager;
import com.qualeren.sdk.sync.SyncRefreshWorker;
import com.qualeren.sdk.sync.SyncResetter;
import com.qualeren.sdk.sync.SyncScheduler;
import com.qualeren.sdk.sync.SyncScheduler2;
import com.qualeren.sdk.sync.SyncStatusUpdater;
import com.qualeren.sdk.sync.SyncStore;
import com.qualeren.sdk.sync.SyncWorker;

/* Imports replaced by the mended names, or used only by left-out code:
import dagger.DoubleCheck;
import dagger.InstanceFactory;
*/
import core.CoreModule;

/* Imports replaced by the mended names, or used only by left-out code:
import db.DataModule;
*/
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

/* Imports replaced by the mended names, or used only by left-out code:
import factories.ServiceFactory;
*/
import fg.InstallVariant;

/* Imports replaced by the mended names, or used only by left-out code:
import inject.Provider;
*/
import javax.inject.Provider;

import com.squareup.moshi.Moshi;

/**
 * Holds the sync module's dependency graph; every provider is wired once in the constructor, so
 * the fields below are never reassigned afterwards.
 */
public final class SyncComponent {
  public final Context context;

  public final Moshi moshi;

  public final Object clock;

  public final DatabaseHolder database;

  public final ClientConfigLoader networkClient;

  public final InstallVariant syncConfig;

  public final AppPreferences apiClientFactory;

  public final ContentNotifier dataStore;

  public Factory contextProvider;

  public Factory databaseProvider;

  public Factory apiKeyProvider;

  public Provider baseUrlsProvider;

  public Factory workersProvider;

  public Factory networkProvider;

  public Provider apiServiceProvider;

  public Provider moshiProvider;

  public Factory appContextProvider;

  public Provider retrofitProvider;

  public Provider trackServiceProvider;

  public Provider workerFactoryProvider;

  public Provider dispatcherProvider;

  public Factory baseUrlsSourceProvider;

  public Factory moshiSourceProvider;

  public Factory userAgentProvider;

  public Provider syncApiProvider;

  public Provider eventsApiProvider;

  public Factory syncWorkerProvider;

  public Provider schedulerProvider;

  public Provider syncStoreProvider;

  public Provider syncLoggerProvider;

  /** The SyncManager: sync store, logger, status updater and the scheduler that starts the sync. */
  public Provider<SyncManager> syncManagerProvider;

  public SyncComponent(
      CoreModule dataModuleParam,
      Context contextParam,
      Moshi moshiParam,
      DatabaseHolder databaseParam,
      ClientConfigLoader networkClientParam,
      ApiKeyStore apiKeyStoreParam,
      AppPreferences apiClientFactoryParam,
      BaseUrls baseUrlsParam,
      WorkManagerProvider workersParam,
      ContentNotifier dataStoreParam,
      String userAgentParam,
      Object clockParam,
      InstallVariant syncConfigParam,
      MutableLiveData appLifecycleParam) {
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
      final CoreModule dataModuleParam,
      final Context contextParam,
      final Moshi moshiParam,
      final DatabaseHolder databaseParam,
      final ClientConfigLoader networkClientParam,
      final ApiKeyStore apiKeyStoreParam,
      final AppPreferences apiClientFactoryParam,
      final BaseUrls baseUrlsParam,
      final WorkManagerProvider workersParam,
      final ContentNotifier dataStoreParam,
      final String userAgentParam,
      final Object clockParam,
      final InstallVariant syncConfigParam,
      final MutableLiveData appLifecycleParam) {
    // The field named contextProvider wraps the AppPreferences argument, not the Context;
    // appContextProvider below is the one wrapping the Context.
    this.contextProvider = InstanceFactory.create(apiClientFactoryParam);
    this.databaseProvider = InstanceFactory.create(databaseParam);
    this.apiKeyProvider = InstanceFactory.create(apiKeyStoreParam);
    // The shared base-URL factory (SharedFactories.BASE_URLS) is missing; the BaseUrls argument
    // is the one instance every consumer shares.
    this.baseUrlsProvider = InstanceFactory.create(baseUrlsParam);
    this.workersProvider = InstanceFactory.create(workersParam);
    this.networkProvider = InstanceFactory.create(networkClientParam);
/* LEFT OUT: factories.ServiceFactory (16-18), ProviderPair, storage.DatabaseFactory 17, WorkerFactory, ModuleFactory and SchedulerFactory are not written; the sync reads none of these providers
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
*/
    // Not built here: apiServiceProvider, moshiProvider, retrofitProvider, trackServiceProvider,
    // workerFactoryProvider, dispatcherProvider and schedulerProvider. Their factories
    // (ServiceFactory 16/17/18 with ProviderPair 28, storage.DatabaseFactory 17, WorkerFactory 1,
    // ModuleFactory 3, SchedulerFactory) are missing, and the sync itself does not read them.
    this.appContextProvider = InstanceFactory.create(contextParam);
/* LEFT OUT: factories.ServiceFactory (16-18), ProviderPair, storage.DatabaseFactory 17, WorkerFactory, ModuleFactory and SchedulerFactory are not written; the sync reads none of these providers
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
*/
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
/* LEFT OUT: factories.ServiceFactory (16-18), ProviderPair, storage.DatabaseFactory 17, WorkerFactory, ModuleFactory and SchedulerFactory are not written; the sync reads none of these providers
    // The scheduler factory is a shared singleton instance, memoized here so this component hands
    // out one scheduler.
    this.schedulerProvider = DoubleCheck.provider(SchedulerFactory.INSTANCE);
*/
    SyncStore syncStore = new SyncStore(apiClientFactoryParam);
    this.syncStoreProvider = InstanceFactory.create(syncStore);
    this.syncLoggerProvider = InstanceFactory.create(new ChoiceResponse());
    // The sync status LiveData (the last argument) is what the status updater posts to.
    this.syncManagerProvider =
        DoubleCheck.provider(
            () -> {
              SyncScheduler syncScheduler =
                  new SyncScheduler(
                      syncLog, workersParam, new SyncDelayCalculator(syncStore, networkClientParam));
              SyncScheduler2 scheduler = new SyncScheduler2(contextParam, syncLog, syncScheduler);
              scheduler.resetter =
                  new SyncResetter(
                      syncScheduler, apiKeyStoreParam, syncLog, apiClientFactoryParam, databaseParam);
              return new SyncManager(
                  syncStore,
                  (ChoiceResponse) syncLoggerProvider.get(),
                  new SyncStatusUpdater(syncStore, databaseParam, appLifecycleParam),
                  scheduler);
            });
  }

  /** The sync's logger (static helpers; the instance holds no state). */
  public final SyncLog syncLog = new SyncLog();

  /** Fills a sync worker's injected fields. */
  public void inject(SyncWorker worker) {
    worker.setSyncConfiguration((SyncStore) syncStoreProvider.get());
    worker.setSyncLog((ChoiceResponse) syncLoggerProvider.get());
    worker.setSyncFactory(new SyncFactory());
  }

  /** Fills the refresh worker's injected fields. */
  public void inject(SyncRefreshWorker worker) {
    worker.setPreferences(apiClientFactory);
    worker.setSyncLog((ChoiceResponse) syncLoggerProvider.get());
    worker.setSyncFactory(new SyncFactory());
  }
}
