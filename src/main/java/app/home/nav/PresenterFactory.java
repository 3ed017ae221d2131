package app.home.nav;

import analytics.Analytics;

import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import com.qualeren.sdk.internal.framework.data.ApiKeyStore;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
/* LEFT OUT: the SDK's sync classes that this binding names are not written (SyncApi, SyncEventBus, SyncLogger, SyncPreferences); only mode 0, the home presenter, is built
import com.qualeren.sdk.sync.SyncApi;
import com.qualeren.sdk.sync.SyncEventBus;
import com.qualeren.sdk.sync.SyncLogger;
LEFT OUT end */
import com.qualeren.sdk.sync.SyncManager;
/* LEFT OUT: the SDK's sync classes that this binding names are not written (SyncApi, SyncEventBus, SyncLogger, SyncPreferences); only mode 0, the home presenter, is built
import com.qualeren.sdk.sync.SyncPreferences;
LEFT OUT end */
import com.qualeren.sdk.sync.SyncScheduler;

import dagger.internal.Factory;
import app.homefeed.model.HomeFeedProvider;
import javax.inject.Provider;
import app.di2.ErrorMessageHandler;
import app.keyboard.callbacks.AppEnvironment;
import app.network.NetworkObserver;
import app.keyboard.callbacks.SchedulerProvider;
import ie.DependenciesComponent;

/**
 * One factory class serves two object graphs, chosen by mode: 0 builds a HomePresenter, any other
 * value builds a SyncManager.
 */
public final class PresenterFactory implements Factory {
   public final int mode;
   public final Provider homeProvider;
   public final Provider themeProvider;
   public final Provider repositoryProvider;
   public final Provider dataProvider;
   public final Provider syncProvider;
   public final Provider settingsProvider;
   public final Provider analyticsProvider;
   public final Provider presenterProvider;

   /**
    * The eight providers are positional slots, not typed ones; what each must supply depends on
    * mode, so the field names only describe the mode 0 use.
    */
   public PresenterFactory(Provider homeProvider, Provider themeProvider, Provider repositoryProvider, Provider dataProvider, Provider syncProvider, Provider settingsProvider, Provider analyticsProvider, Provider presenterProvider, int mode) {
      this.mode = mode;
      this.homeProvider = homeProvider;
      this.themeProvider = themeProvider;
      this.repositoryProvider = repositoryProvider;
      this.dataProvider = dataProvider;
      this.syncProvider = syncProvider;
      this.settingsProvider = settingsProvider;
      this.analyticsProvider = analyticsProvider;
      this.presenterProvider = presenterProvider;
   }

   @Override
   public final Object get() {
      int mode = this.mode;
      Provider presenterProvider = this.presenterProvider;
      Provider analyticsProvider = this.analyticsProvider;
      Provider settingsProvider = this.settingsProvider;
      Provider syncProvider = this.syncProvider;
      Provider dataProvider = this.dataProvider;
      Provider repositoryProvider = this.repositoryProvider;
      Provider themeProvider = this.themeProvider;
      Provider homeProvider = this.homeProvider;
      // Each branch casts the providers' results in a fixed order; passing providers in a
      // different order fails with a ClassCastException at get(), not at construction.
      switch (mode) {
         case 0: {
            ErrorMessageHandler errorMessageHandler = (ErrorMessageHandler) homeProvider.get();
            AppEnvironment dateFormatter = (AppEnvironment) themeProvider.get();
            SchedulerProvider schedulerProvider = (SchedulerProvider) repositoryProvider.get();
            NetworkObserver networkObserver = (NetworkObserver) dataProvider.get();
            HomeFeedProvider homeFeedProvider = (HomeFeedProvider) syncProvider.get();
            DependenciesComponent syncStatusContext = (DependenciesComponent) settingsProvider.get();
            HomeScreenConfig homeScreenConfig = (HomeScreenConfig) analyticsProvider.get();
            Analytics analytics = (Analytics) presenterProvider.get();
            return new HomePresenter(errorMessageHandler, dateFormatter, schedulerProvider, networkObserver, homeFeedProvider, syncStatusContext, homeScreenConfig, analytics);
         }
         // Every mode other than 0 lands here, so an unexpected mode value silently builds a
         // SyncManager instead of failing.
         default: {
            // In this branch the slot names no longer match their contents, e.g. homeProvider must
            // yield an ApiKeyStore and presenterProvider a SyncEventBus.
/* LEFT OUT: the SDK's sync classes that this binding names are not written (SyncApi, SyncEventBus, SyncLogger, SyncPreferences); only mode 0, the home presenter, is built
            ApiKeyStore apiKeyStore = (ApiKeyStore) homeProvider.get();
            DatabaseHolder databaseHolder = (DatabaseHolder) themeProvider.get();
            AppPreferences appPreferences = (AppPreferences) repositoryProvider.get();
            SyncScheduler syncScheduler = (SyncScheduler) dataProvider.get();
            SyncPreferences syncPreferences = (SyncPreferences) syncProvider.get();
            SyncApi syncApi = (SyncApi) settingsProvider.get();
            SyncLogger syncLogger = (SyncLogger) analyticsProvider.get();
            SyncEventBus syncEventBus = (SyncEventBus) presenterProvider.get();
            return new SyncManager(apiKeyStore, databaseHolder, appPreferences, syncScheduler, syncPreferences, syncApi, syncLogger, syncEventBus);
LEFT OUT end */
            throw new UnsupportedOperationException("mode " + mode + " is left out");
         }
      }
   }
}
