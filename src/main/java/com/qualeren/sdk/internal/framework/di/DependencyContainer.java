package com.qualeren.sdk.internal.framework.di;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.qualeren.sdk.SyncStatus;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ApiKeyStore;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.ContentNotifier;
import com.qualeren.sdk.internal.framework.data.StopWords;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.ime.ImeContext;
import com.qualeren.sdk.internal.framework.ime.SubmitPressedEmitter;
import com.qualeren.sdk.internal.repository.search.MultiSourceSearch;
import com.qualeren.sdk.internal.repository.search.OnlineSearch;
import com.qualeren.sdk.internal.repository.search.SearchApi;
import com.qualeren.sdk.internal.repository.search.SearchQueryParser;
import com.qualeren.sdk.internal.repository.search.SearchTermsAdapter;
import com.qualeren.sdk.internal.repository.search.SuggestionParser;
import com.qualeren.sdk.internal.framework.route.AnalyticsRoute;
import com.qualeren.sdk.internal.framework.route.AnalyticsRouter;
import com.qualeren.sdk.internal.framework.route.BrandNavigator;
import com.qualeren.sdk.internal.framework.route.DeepLinkHandler;
import com.qualeren.sdk.internal.framework.route.IntentHandler;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.PackageNameHandler;
import com.qualeren.sdk.internal.framework.route.ProductNavigator;
import com.qualeren.sdk.internal.framework.route.QuickLinkNavigator;
import com.qualeren.sdk.internal.framework.route.RouteState;
import com.qualeren.sdk.internal.framework.triggers.TriggerConditionChecker;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.squareup.moshi.Moshi;

import core.CoreModule;

import dagger.internal.DoubleCheck;

import fg.InstallVariant;

import ie.DependenciesComponent;

import com.qualeren.sdk.internal.framework.ml.MlState;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import retrofit2.Retrofit;

/**
 * The SDK framework graph that MochaSdk.start builds first and puts in MochaApp.framework; the
 * repositories and components built after it read their parts from here. Each provider builds its
 * object once, on first use.
 */
public final class DependencyContainer {
    public final CoreModule coreModule;
    /** The app's dependencies component (its context is the application context). */
    public final DependenciesComponent coreComponent;
    public final AppPreferences preferences;
    public final Moshi moshi;
    public final String campaignId;
    public final InstallVariant testVariant;
    public final BaseUrls apiClient;
    public final DatabaseHolder databaseHolder;
    /** The sync status that the sync posts to and MochaSdk.syncStatusLiveData shows. */
    public final MutableLiveData<SyncStatus> syncStatusLiveData;

    /** The ApiKeyStore, holding the campaign id of this start as the API key. */
    public final Provider<ApiKeyStore> syncDataSourceProvider;
    public final Provider<ClientConfigLoader> clientConfigLoaderProvider;
    public final Provider<WorkManagerProvider> workManagerProvider;
    public final Provider<ContentNotifier> contentRepositoryProvider;
    /** The API key sent with the SDK's requests. */
    public final Provider<String> apiKeyProvider;
    // This run's session id, handed to the sync component.
    public final Provider<String> sessionProvider;
    /** The keyboard's current field and context, shared by search, quick links and triggers. */
    public final Provider<ImeContext> imeContextProvider;
    /** Enter presses that submit the field's text, from the keyboard. */
    public final Provider<SubmitPressedEmitter> submitPressedEmitter;
    /** The stop word lists of the search query parser (assets stopwords-<language>.txt). */
    public final Provider<StopWords> dataSourceProvider;
    /** Search over the synced database's tables. */
    public final Provider<MultiSourceSearch> searchLocal;
    /** Suggestions from the client config's suggestion URL. */
    public final Provider<OnlineSearch> searchOnline;
    /** The main-thread scope on which search results are delivered. */
    public final Provider<CoroutineScope> coroutineScopeProvider;

    /** What trigger conditions are checked against (keyboard context, last location); adverts and location share it. */
    public final Provider<TriggerConditionChecker> triggerConditionsStateProvider;
    /** Local click counts, and the navigators that open brand, product and quick-link clicks. */
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<Navigation> navigationProvider;
    public final Provider<BrandNavigator> brandNavigatorProvider;
    public final Provider<ProductNavigator> productNavigatorProvider;
    public final Provider<QuickLinkNavigator> quickLinkNavigatorProvider;
    public final Provider<RouteState> routeStateProvider;
    /** What the search box shows and the personalised-search settings' events, for the analytics SDK. */
    public final Provider<AnalyticsRouter> analyticsRouterProvider;
    public final Provider<AnalyticsRoute> analyticsRouteProvider;

    /** The ML feature MochaSdk.start initialises once the sync status is known. */
    public final Provider<MlState> machineLearningProvider;

    public DependencyContainer(CoreModule coreModule, DependenciesComponent coreComponent, AppPreferences preferences,
            Moshi moshi, String campaignId, InstallVariant testVariant, BaseUrls apiClient,
            DatabaseHolder databaseHolder, MutableLiveData<SyncStatus> syncStatusLiveData) {
        this.coreModule = coreModule;
        this.coreComponent = coreComponent;
        this.preferences = preferences;
        this.moshi = moshi;
        this.campaignId = campaignId;
        this.testVariant = testVariant;
        this.apiClient = apiClient;
        this.databaseHolder = databaseHolder;
        this.syncStatusLiveData = syncStatusLiveData;
        this.machineLearningProvider = DoubleCheck.provider(() -> new MlState(databaseHolder, syncStatusLiveData));
        Context context = coreComponent.context;
        this.syncDataSourceProvider = DoubleCheck.provider(() -> {
            ApiKeyStore store = new ApiKeyStore(context, preferences);
            store.setApiKey(campaignId);
            return store;
        });
        this.clientConfigLoaderProvider = DoubleCheck.provider(
                () -> new ClientConfigLoader(preferences, campaignId, syncDataSourceProvider.get()));
        this.workManagerProvider = DoubleCheck.provider(() -> new WorkManagerProvider(context));
        this.contentRepositoryProvider = DoubleCheck.provider(ContentNotifier::new);
        this.apiKeyProvider = () -> syncDataSourceProvider.get().apiKey();
        this.sessionProvider = DoubleCheck.provider(() -> java.util.UUID.randomUUID().toString());
        this.imeContextProvider = DoubleCheck.provider(ImeContext::new);
        this.triggerConditionsStateProvider = DoubleCheck.provider(() -> new TriggerConditionChecker(context));
        this.analyticsTrackerProvider = DoubleCheck.provider(() -> new AnalyticsTracker(databaseHolder));
        this.navigationProvider = DoubleCheck.provider(() -> {
            IntentHandler intentHandler = new IntentHandler(context);
            return new Navigation(new DeepLinkHandler(context, intentHandler),
                    new PackageNameHandler(context, intentHandler), intentHandler);
        });
        this.brandNavigatorProvider = DoubleCheck.provider(
                () -> new BrandNavigator(navigationProvider.get(), analyticsTrackerProvider.get()));
        this.productNavigatorProvider = DoubleCheck.provider(
                () -> new ProductNavigator(navigationProvider.get(), analyticsTrackerProvider.get()));
        this.quickLinkNavigatorProvider = DoubleCheck.provider(
                () -> new QuickLinkNavigator(navigationProvider.get(), analyticsTrackerProvider.get()));
        this.routeStateProvider = DoubleCheck.provider(
                () -> new RouteState(clientConfigLoaderProvider.get(), navigationProvider.get()));
        this.analyticsRouterProvider = DoubleCheck.provider(AnalyticsRouter::new);
        this.analyticsRouteProvider = DoubleCheck.provider(AnalyticsRoute::new);
        this.submitPressedEmitter = DoubleCheck.provider(SubmitPressedEmitter::new);
        this.dataSourceProvider = DoubleCheck.provider(() -> new StopWords(context));
        this.searchLocal = DoubleCheck.provider(() -> new MultiSourceSearch(
                new SearchQueryParser(new SearchTermsAdapter(dataSourceProvider.get(), databaseHolder))));
        this.searchOnline = DoubleCheck.provider(() -> new OnlineSearch(clientConfigLoaderProvider.get(),
                new Retrofit.Builder().baseUrl("https://search-host.example").build().create(SearchApi.class),
                new SuggestionParser()));
        this.coroutineScopeProvider = DoubleCheck.provider(() -> CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain())));
    }

    public final ClientConfigLoader configLoader() {
        return clientConfigLoaderProvider.get();
    }
}
