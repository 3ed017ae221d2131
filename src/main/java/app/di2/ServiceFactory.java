package app.di2;

import analytics.Analytics;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import api.ApiService;

import com.qualeren.sdk.adverts.MochaAdvertsSdk;
import com.qualeren.sdk.content.MochaContentSdk;
import com.qualeren.sdk.events.internal.data.EventsDatabaseProvider;
import com.qualeren.sdk.events.internal.data.UserIdStore;
import com.qualeren.sdk.gifs.internal.TenorAdLoader;
/* LEFT OUT: indexes 4, 7, 9, 11, 12, 13, 15, 17 (SDK bindings) take classes that are not written or other constructor arguments (the SDK builds these itself; nothing builds this factory with them)
import com.qualeren.sdk.internal.commons.SdkCommons;
LEFT OUT end */
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker;
import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader;
import com.qualeren.sdk.internal.framework.data.ContentNotifier;
/* LEFT OUT: indexes 4, 7, 9, 11, 12, 13, 15, 17 (SDK bindings) take classes that are not written or other constructor arguments (the SDK builds these itself; nothing builds this factory with them)
import com.qualeren.sdk.internal.framework.data.LocalStorage;
LEFT OUT end */
import com.qualeren.sdk.internal.framework.database.DatabaseFactory;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
/* LEFT OUT: indexes 4, 7, 9, 11, 12, 13, 15, 17 (SDK bindings) take classes that are not written or other constructor arguments (the SDK builds these itself; nothing builds this factory with them)
import com.qualeren.sdk.internal.framework.database.stemming.StemmingDictionary;
LEFT OUT end */
import com.qualeren.sdk.internal.framework.links.LinkFactory;
/* LEFT OUT: indexes 4, 7, 9, 11, 12, 13, 15, 17 (SDK bindings) take classes that are not written or other constructor arguments (the SDK builds these itself; nothing builds this factory with them)
import com.qualeren.sdk.internal.framework.security.SecurityConfig;
import com.qualeren.sdk.internal.framework.security.SecurityManager;
import com.qualeren.sdk.internal.framework.triggers.TriggerManager;
import com.qualeren.sdk.internal.framework.workers.WorkScheduler;
LEFT OUT end */
import com.qualeren.sdk.internal.repository.search.MultiSourceSearch;
import com.qualeren.sdk.internal.repository.search.SearchQueryParser;
/* LEFT OUT: indexes 4, 7, 9, 11, 12, 13, 15, 17 (SDK bindings) take classes that are not written or other constructor arguments (the SDK builds these itself; nothing builds this factory with them)
import com.qualeren.sdk.internal.repository.search.TopicModel;
LEFT OUT end */
import com.qualeren.sdk.search.internal.viewholder.ThumbnailHelper;
import com.qualeren.sdk.sync.SyncManager;
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase;

import core.ContextService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import language.LanguagePreferences;

import reporting.AnalyticsReporter;

import retrofit2.Retrofit;

import androidx.room.Room;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * One class serves many bindings. index chooses which object get() builds, and provider supplies
 * that object's single dependency.
 */
public final class ServiceFactory implements Factory {

    public final int index;
    public final Provider provider;

    public ServiceFactory(Provider provider, int i) {
        this.index = i;
        this.provider = provider;
    }

    /**
     * Always binds index 0, the ContextHolder case. Other cases can only be reached through the
     * constructor.
     */
    public static ServiceFactory create(Provider provider0) {
        return new ServiceFactory(provider0, 0);
    }

    /**
     * Each call builds a new instance, and the cast in each case must match the type provider
     * returns for that index. A wrong pairing fails with ClassCastException only when get() is
     * called.
     */
    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                Context holderContext = (Context) this.provider.get();
                return new ContextHolder(holderContext);
            case 1:
                ClientConfigLoader clientConfigLoader = (ClientConfigLoader) this.provider.get();
                return new MochaAdvertsSdk(clientConfigLoader);
            case 2:
                ContentNotifier contentNotifier = (ContentNotifier) this.provider.get();
                return new MochaContentSdk(contentNotifier);
            case 3:
                AppPreferences appPreferences = (AppPreferences) this.provider.get();
                return new UserIdStore(appPreferences);
/* LEFT OUT: indexes 4, 7, 9, 11, 12, 13, 15, 17 (SDK bindings) take classes that are not written or other constructor arguments (the SDK builds these itself; nothing builds this factory with them)
            case 4:
                SdkCommons commons = (SdkCommons) this.provider.get();
                return new EventsDatabaseProvider(commons);
LEFT OUT end */
            case 5:
                Context gifsContext = (Context) this.provider.get();
                return new TenorAdLoader(gifsContext);
            case 6:
                DatabaseHolder databaseHolder = (DatabaseHolder) this.provider.get();
                return new AnalyticsTracker(databaseHolder);
/* LEFT OUT: indexes 4, 7, 9, 11, 12, 13, 15, 17 (SDK bindings) take classes that are not written or other constructor arguments (the SDK builds these itself; nothing builds this factory with them)
            case 7:
                Context storageContext = (Context) this.provider.get();
                return new LocalStorage(storageContext);
LEFT OUT end */
            case 8:
                DatabaseFactory databaseFactory = (DatabaseFactory) this.provider.get();
                return new DatabaseHolder(databaseFactory);
/* LEFT OUT: indexes 4, 7, 9, 11, 12, 13, 15, 17 (SDK bindings) take classes that are not written or other constructor arguments (the SDK builds these itself; nothing builds this factory with them)
            case 9:
                Context stemmingContext = (Context) this.provider.get();
                return new StemmingDictionary(stemmingContext);
LEFT OUT end */
            case 10:
                AppPreferences linkPreferences = (AppPreferences) this.provider.get();
                return new LinkFactory(linkPreferences);
/* LEFT OUT: indexes 4, 7, 9, 11, 12, 13, 15, 17 (SDK bindings) take classes that are not written or other constructor arguments (the SDK builds these itself; nothing builds this factory with them)
            case 11:
                SecurityConfig securityConfig = (SecurityConfig) this.provider.get();
                return new SecurityManager(securityConfig);
            case 12:
                Context triggerContext = (Context) this.provider.get();
                return new TriggerManager(triggerContext);
            case 13:
                Context workerContext = (Context) this.provider.get();
                return new WorkScheduler(workerContext);
LEFT OUT end */
            case 14:
                SearchQueryParser searchQueryParser = (SearchQueryParser) this.provider.get();
                return new MultiSourceSearch(searchQueryParser);
/* LEFT OUT: indexes 4, 7, 9, 11, 12, 13, 15, 17 (SDK bindings) take classes that are not written or other constructor arguments (the SDK builds these itself; nothing builds this factory with them)
            case 15:
                TopicModel topicModel = (TopicModel) this.provider.get();
                return new SearchQueryParser(topicModel);
LEFT OUT end */
            case 16:
                Context thumbnailContext = (Context) this.provider.get();
                return new ThumbnailHelper(thumbnailContext);
/* LEFT OUT: indexes 4, 7, 9, 11, 12, 13, 15, 17 (SDK bindings) take classes that are not written or other constructor arguments (the SDK builds these itself; nothing builds this factory with them)
            case 17:
                DatabaseHolder syncDatabaseHolder = (DatabaseHolder) this.provider.get();
                return new SyncManager(syncDatabaseHolder);
LEFT OUT end */
            case 18:
                Analytics analytics = (Analytics) this.provider.get();
                return new AnalyticsReporter(analytics);
            case 19:
                Context languageContext = (Context) this.provider.get();
                return new LanguagePreferences(languageContext);
            case 20:
                Context context = (Context) this.provider.get();
                Intrinsics.checkNotNullParameter(context, "context");
                // The clipboard service is fetched each time. getSystemService may return null,
                // and that null is passed on to the caller unchanged.
                Object system = ContextCompat.getSystemService(context, ClipboardManager.class);
                return (ClipboardManager) system;
            case 21:
                Context databaseContext = (Context) this.provider.get();
                Intrinsics.checkNotNullParameter(databaseContext, "context");
                // The database file sits in the no-backup files directory, so it is left out of
                // backups. It is built on the application context so the database does not hold on
                // to a shorter-lived context.
                return (GarmeRiaDatabase) Room.databaseBuilder(databaseContext.getApplicationContext(), GarmeRiaDatabase.class, new File(databaseContext.getNoBackupFilesDir(), "jalbedor_text_database").getPath()).build();
            case 22:
                Retrofit retrofit = (Retrofit) this.provider.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit builds the ApiService implementation from the interface, and the check
                // rejects a null result.
                Object create = retrofit.create(ApiService.class);
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (ApiService) create;
            case 23:
                HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) this.provider.get();
                Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // The logging interceptor is added to the builder before it is built, so every
                // request made through the built client passes through it.
                builder.interceptors().add(loggingInterceptor);
                builder.readTimeout(30L, TimeUnit.SECONDS);
                builder.connectTimeout(30L, TimeUnit.SECONDS);
                return builder.build();
            default:
                // Any index from 24 up, or below 0, falls through to here and builds a
                // ContextService.
                Context serviceContext = (Context) this.provider.get();
                return new ContextService(serviceContext);
        }
    }
}
