package app.factories;

import android.content.Context;

import analytics.Analytics;
import analytics.KeyboardAnalytics;

import app.chat.ChatStyles;

import app.chat2.TopicModel;

/* LEFT OUT: the classes of the cases left out below
import app.emoji2.EmojiController;
LEFT OUT end */
/* LEFT OUT: the classes of the cases left out below
import app.emoji2.SyncStore;
LEFT OUT end */

import app.home.nav.HomeScreenConfig;

import app.homefeed.model.HomeFeedRepositories;

import app.hub.HubNetworkSetup;
import app.hub.HubStyles;

import app.ime.Editor;

import app.keyboard.callbacks.SdkComponent;

import app.providers.Styles;

import app.theme.BackgroundStyles;
import app.theme.KeyStyles;

/* LEFT OUT: the classes of the cases left out below
import appearance.ThemedAppearance;
LEFT OUT end */

import com.calsara.keyboard.features.mainApp.core.repository.NewsRepository;

import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase;
import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.events.internal.data.EventsConfigProvider;
import com.qualeren.sdk.events.internal.data.UserIdStore;
import com.qualeren.sdk.internal.framework.data.ApiKeyStore;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
/* LEFT OUT: the classes of the cases left out below
import com.qualeren.sdk.internal.framework.route.CreatePostDeepLinkParser;
LEFT OUT end */
import com.qualeren.sdk.internal.framework.route.DeepLinkHandler;
import com.qualeren.sdk.internal.framework.route.Navigation;
import com.qualeren.sdk.internal.framework.route.PackageNameHandler;
/* LEFT OUT: the classes of the cases left out below
import com.qualeren.sdk.internal.framework.workers.WorkRequestCreator;
LEFT OUT end */
import com.qualeren.sdk.internal.repository.search.OnlineSearch;
import com.qualeren.sdk.internal.repository.search.SearchApi;
import com.qualeren.sdk.internal.repository.search.SuggestionParser;
/* LEFT OUT: the classes of the cases left out below
import com.qualeren.sdk.sync.JobCreator;
LEFT OUT end */
/* LEFT OUT: the classes of the cases left out below
import com.qualeren.sdk.sync.JobQueue;
LEFT OUT end */
import com.qualeren.sdk.sync.SyncManager;
/* LEFT OUT: the classes of the cases left out below
import com.qualeren.sdk.sync.SyncRepository;
LEFT OUT end */
import com.qualeren.sdk.sync.SyncScheduler;
import com.qualeren.sdk.vibes.VibesRepository;

/* LEFT OUT: the classes of the cases left out below
import common.TopicDataSource;
LEFT OUT end */

/* LEFT OUT: the classes of the cases left out below
import http.HttpClient;
LEFT OUT end */

import javax.inject.Provider;
import dagger.internal.Factory;

/* LEFT OUT: the classes of the cases left out below
import json.JsonAdapterFactory;
LEFT OUT end */

/* LEFT OUT: the classes of the cases left out below
import languages.LanguagePreferences;
LEFT OUT end */

/* LEFT OUT: the classes of the cases left out below
import languagetracking.LanguageEvents;
LEFT OUT end */
/* LEFT OUT: the classes of the cases left out below
import languagetracking.LanguageTracker;
LEFT OUT end */

import okhttp3.logging.HttpLoggingInterceptor;

/* LEFT OUT: the classes of the cases left out below
import remote.RemoteContentLoader;
LEFT OUT end */

import mivilor.cache.CachePreferences;
import mivilor.cache.ItemCache;
import mivilor.cache.ItemEntityAdapter;

import theme.KeyboardThemesRepository;

/* LEFT OUT: the classes of the cases left out below
import themedviews.ThemedViewStyles;
LEFT OUT end */

import themes.drawables.ThemeDrawables;

/**
 * Builds one of many dependencies from three providers, chosen by id. Each provider's type must
 * match the position its case reads it from, or the cast fails with ClassCastException when get is
 * called.
 */
public final class ServiceFactory implements Factory {
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public ServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    // The id selects which dependency is built from the three providers.
    @Override
    public final Object get() {
        int id = this.id;
        Provider third = this.thirdProvider;
        Provider second = this.secondProvider;
        Provider first = firstProvider;
        // Provider order differs between cases: cases 3, 7, 9, 11 and default read the repository
        // first and Context third, case 4 reads Context first, and case 6 reads Context second.
        // Wire each id with providers in the order its case expects.
        switch (id) {
            case 0:
                {
                    // Case 0 and case 8 take the same three inputs in the same order but build
                    // different objects, so swapping their ids compiles and silently yields the
                    // wrong type.
                    SdkComponent noNetworkInterceptor = (SdkComponent) first.get();
                    HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) second.get();
                    MochaSdkConfig config = (MochaSdkConfig) third.get();
                    return new SdkSetup(noNetworkInterceptor, loggingInterceptor, config);
                }
            case 1:
                {
                    NewsRepository newsRepository = (NewsRepository) first.get();
                    KeyboardThemesRepository themesRepository = (KeyboardThemesRepository) second.get();
                    HomeScreenConfig homeScreenConfig = (HomeScreenConfig) third.get();
                    return new HomeFeedRepositories(newsRepository, themesRepository, homeScreenConfig);
                }
            /* LEFT OUT: its class is not written, or takes other inputs, and nothing in the build reaches this case
            case 2:
                {
                    Context context = (Context) first.get();
                    JsonAdapterFactory json = (JsonAdapterFactory) second.get();
                    HttpClient client = (HttpClient) third.get();
                    return new RemoteContentLoader(context, json, client);
                }
            LEFT OUT end */
            case 3:
                {
                    KeyboardThemesRepository repository = (KeyboardThemesRepository) first.get();
                    BackgroundStyles backgrounds = (BackgroundStyles) second.get();
                    Context context = (Context) third.get();
                    return new Styles(context, repository, backgrounds);
                }
            case 4:
                {
                    Context context = (Context) first.get();
                    KeyboardThemesRepository repository = (KeyboardThemesRepository) second.get();
                    BackgroundStyles backgrounds = (BackgroundStyles) third.get();
                    return new KeyStyles(context, repository, backgrounds);
                }
            /* LEFT OUT: its class is not written, or takes other inputs, and nothing in the build reaches this case
            case 5:
                {
                    Editor editor = (Editor) first.get();
                    SyncStore syncStore = (SyncStore) second.get();
                    KeyboardAnalytics analytics = (KeyboardAnalytics) third.get();
                    return new EmojiController(editor, syncStore, analytics);
                }
            LEFT OUT end */
            case 6:
                {
                    KeyboardThemesRepository repository = (KeyboardThemesRepository) first.get();
                    Context context = (Context) second.get();
                    BackgroundStyles backgrounds = (BackgroundStyles) third.get();
                    return new ThemeDrawables(context, repository, backgrounds);
                }
            /* LEFT OUT: its class is not written, or takes other inputs, and nothing in the build reaches this case
            case 7:
                {
                    KeyboardThemesRepository repository = (KeyboardThemesRepository) first.get();
                    BackgroundStyles backgrounds = (BackgroundStyles) second.get();
                    Context context = (Context) third.get();
                    return new ThemedAppearance(context, repository, backgrounds);
                }
            LEFT OUT end */
            case 8:
                {
                    SdkComponent noNetworkInterceptor = (SdkComponent) first.get();
                    HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) second.get();
                    MochaSdkConfig config = (MochaSdkConfig) third.get();
                    return new HubNetworkSetup(noNetworkInterceptor, loggingInterceptor, config);
                }
            case 9:
                {
                    KeyboardThemesRepository repository = (KeyboardThemesRepository) first.get();
                    BackgroundStyles backgrounds = (BackgroundStyles) second.get();
                    Context context = (Context) third.get();
                    return new HubStyles(context, repository, backgrounds);
                }
            case 10:
                {
                    CachePreferences preferences = (CachePreferences) first.get();
                    MiviLorDatabase database = (MiviLorDatabase) second.get();
                    ItemEntityAdapter adapter = (ItemEntityAdapter) third.get();
                    return new ItemCache(preferences, database, adapter);
                }
            /* LEFT OUT: its class is not written, or takes other inputs, and nothing in the build reaches this case
            case 11:
                {
                    KeyboardThemesRepository repository = (KeyboardThemesRepository) first.get();
                    BackgroundStyles backgrounds = (BackgroundStyles) second.get();
                    Context context = (Context) third.get();
                    return new ThemedViewStyles(context, repository, backgrounds);
                }
            LEFT OUT end */
            /* LEFT OUT: its class is not written, or takes other inputs, and nothing in the build reaches this case
            case 12:
                {
                    JsonAdapterFactory json = (JsonAdapterFactory) first.get();
                    ClientConfigLoader configLoader = (ClientConfigLoader) second.get();
                    UserIdStore userIdStore = (UserIdStore) third.get();
                    return new EventsConfigProvider(json, configLoader, userIdStore);
                }
            LEFT OUT end */
            case 13:
                {
                    AppPreferences appPreferences = (AppPreferences) first.get();
                    // The second provider must supply a String here; any other type fails at this
                    // cast.
                    String clientKey = (String) second.get();
                    ApiKeyStore apiKeyStore = (ApiKeyStore) third.get();
                    return new ClientConfigLoader(appPreferences, clientKey, apiKeyStore);
                }
            /* LEFT OUT: its class is not written, or takes other inputs, and nothing in the build reaches this case
            case 14:
                {
                    DeepLinkHandler deepLinkHandler = (DeepLinkHandler) first.get();
                    PackageNameHandler packageNameHandler = (PackageNameHandler) second.get();
                    CreatePostDeepLinkParser createPostDeepLinkParser = (CreatePostDeepLinkParser) third.get();
                    return new Navigation(deepLinkHandler, packageNameHandler, createPostDeepLinkParser);
                }
            LEFT OUT end */
            case 15:
                {
                    ClientConfigLoader configLoader = (ClientConfigLoader) first.get();
                    SearchApi api = (SearchApi) second.get();
                    SuggestionParser suggestionParser = (SuggestionParser) third.get();
                    return new OnlineSearch(configLoader, api, suggestionParser);
                }
            /* LEFT OUT: its class is not written, or takes other inputs, and nothing in the build reaches this case
            case 16:
                {
                    Context context = (Context) first.get();
                    JobCreator jobCreator = (JobCreator) second.get();
                    SyncScheduler syncScheduler = (SyncScheduler) third.get();
                    return new SyncManager(context, jobCreator, syncScheduler);
                }
            LEFT OUT end */
            /* LEFT OUT: its class is not written, or takes other inputs, and nothing in the build reaches this case
            case 17:
                {
                    AppPreferences appPreferences = (AppPreferences) first.get();
                    DatabaseHolder databaseHolder = (DatabaseHolder) second.get();
                    // The third provider must yield exactly this lifecycle type for the cast to
                    // succeed.
                    androidx.lifecycle.m0_2 settings = (androidx.lifecycle.m0_2) third.get();
                    return new SyncRepository(appPreferences, databaseHolder, settings);
                }
            LEFT OUT end */
            /* LEFT OUT: its class is not written, or takes other inputs, and nothing in the build reaches this case
            case 18:
                {
                    JobCreator jobCreator = (JobCreator) first.get();
                    WorkRequestCreator requestCreator = (WorkRequestCreator) second.get();
                    JobQueue jobQueue = (JobQueue) third.get();
                    return new SyncScheduler(jobCreator, requestCreator, jobQueue);
                }
            LEFT OUT end */
            /* LEFT OUT: its class is not written, or takes other inputs, and nothing in the build reaches this case
            case 19:
                {
                    DatabaseHolder databaseHolder = (DatabaseHolder) first.get();
                    JsonAdapterFactory json = (JsonAdapterFactory) second.get();
                    HttpClient client = (HttpClient) third.get();
                    return new VibesRepository(databaseHolder, json, client);
                }
            LEFT OUT end */
            /* LEFT OUT: its class is not written, or takes other inputs, and nothing in the build reaches this case
            case 20:
                {
                    Analytics analytics = (Analytics) first.get();
                    LanguagePreferences preferences = (LanguagePreferences) second.get();
                    Context context = (Context) third.get();
                    return new LanguageTracker(analytics, preferences, context);
                }
            LEFT OUT end */
            /* LEFT OUT: its class is not written, or takes other inputs, and nothing in the build reaches this case
            case 21:
                {
                    LanguagePreferences languagePreferences = (LanguagePreferences) first.get();
                    TopicDataSource topicDataSource = (TopicDataSource) second.get();
                    LanguageEvents languageEvents = (LanguageEvents) third.get();
                    return new TopicModel(languagePreferences, topicDataSource, languageEvents);
                }
            LEFT OUT end */
            // Every id not matched above, including negative ids and ids above 21, builds
            // ChatStyles, so an out-of-range id never fails and instead returns this object.
            default:
                {
                    // Same argument order as case 3; the constructor takes Context first even
                    // though the provider supplies it last.
                    KeyboardThemesRepository repository = (KeyboardThemesRepository) first.get();
                    BackgroundStyles backgrounds = (BackgroundStyles) second.get();
                    Context context = (Context) third.get();
                    return new ChatStyles(context, repository, backgrounds);
                }
        }
    }
}
