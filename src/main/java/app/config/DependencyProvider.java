package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.hub.BindingAdapters;
/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import app.hub.DataBindingComponent;
import app.hub.ViewModelFactory;
LEFT OUT end */

/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import ce.Analytics;
LEFT OUT end */

import mivilor.cache.CachePreferences;

import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient;
import com.calsara.keyboard.features.mainApp.core.repository.NewsRepository;
import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;
import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;
/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickersProvider;
LEFT OUT end */
import com.qualeren.keyboard.livescore.api.factory.LiveScoreApiClientFactory;
import com.qualeren.keyboard.livescore.api.repository.LiveScoreRepository;

/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import app.core.AppCore;
LEFT OUT end */

/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import json.DatabaseBuilder;
LEFT OUT end */

import app.videoplayer.WebViewPlayer;
import app.videoplayer.YouTubeVideoPlayer;

import dagger.internal.Preconditions;

import app.emoji2.EmojiClickedAnimatorHolder;
/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import app.emoji2.MochaSdkQuickLinksCompanion;
LEFT OUT end */

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.io.File;

import themes.drawables.EmojiClickAnimator;
import themes.drawables.ThemeDrawables;

/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import ke.AnalyticsTracker;
LEFT OUT end */

/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import vibes.VibeThemeSource;
import vibes.VibesDataSource;
import vibes.VibesRepository;
LEFT OUT end */

import app.keyboard.callbacks.LinkNavigator;

/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import le.ConfigStore;
LEFT OUT end */

/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import app.vibes.VibesProvider;
LEFT OUT end */

import qa.EditorMimeTypes;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import livescore.LiveScorePreferenceManager;

import app.ime.Editor;

/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import t1.RoomDatabaseBuilder;
LEFT OUT end */

/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import ud.ConnectivityMonitor;
import ud.MochaSdkSearchCompanion;
LEFT OUT end */

import uf.LiveScoreStyles;
import uf.LiveScoreCardStyler;

import kotlin.jvm.internal.Intrinsics;

import app.factories.SdkSetup;

import theme.KeyboardThemesRepository;

/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import app.themes.JsonElementReader;
LEFT OUT end */

/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
import xf.ShareHandler;
LEFT OUT end */

import app.theme.BackgroundStyles;

/**
 * One factory class serving many dependencies; id picks the branch and provider supplies the
 * single input each branch needs.
 */
public final class DependencyProvider implements Factory {

    /* Selects which dependency get() builds. */
    public final int id;

    /**
     * Its type depends on id: the cast in each branch must match what this provider yields, or
     * get() throws ClassCastException.
     */
    public final Provider provider;

    public DependencyProvider(Provider provider, int i) {
        this.id = i;
        this.provider = provider;
    }

    public static DependencyProvider of(Provider provider) {
        // Id 10 builds BackgroundStyles from a KeyboardThemesRepository.
        return new DependencyProvider(provider, 10);
    }

    @Override
    public final Object get() {
        int i = this.id;
        Provider provider = this.provider;
        switch (i) {
            // Builds a Retrofit client whose base URL embeds the campaign id; the trailing slash
            // is required so relative endpoint paths resolve under it.
            case 0:
                SdkSetup setup = (SdkSetup) provider.get();
                Intrinsics.checkNotNullParameter(setup, "factory");
                // Interceptors are added in this order, which is the order they are registered on
                // the client.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.addInterceptor(setup.noNetworkInterceptor);
                clientBuilder.addInterceptor(setup.loggingInterceptor);

                // The news host is the setting main_app_news_base_url, read through the app's component.
                Object api = new Retrofit.Builder().baseUrl(db.SdkHolder.privateInstance.context.getString(com.redraw.keyboard.theme.free2017goldkeyboard.R.string.main_app_news_base_url) + "include/r/" + setup.monetizationConfig.getCampaignId() + "/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(clientBuilder.build())
                        .build().create(NewsApiClient.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (NewsApiClient) api;
            case 1:
                NewsApiClient newsApiClient = (NewsApiClient) provider.get();
                return new NewsRepository(newsApiClient);
/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
            case 2:
                Context context = (Context) provider.get();
                return new ConnectivityMonitor(context);
            case 3:
                Context context2 = (Context) provider.get();
                return new MochaSdkSearchCompanion(context2);
            case 4:
                Context context3 = (Context) provider.get();
                return new AppCore(context3);
LEFT OUT end */
            case 5:
                MochaIME ime = (MochaIME) provider.get();
                Intrinsics.checkNotNullParameter(ime, "mochaIME");
                Editor editor = ime.getEditor();
                // The editor must be present; a null here fails instead of handing a null
                // dependency to consumers.
                Preconditions.checkNotNullFromProvides(editor);
                return editor;
/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
            case 6:
                Analytics analytics = (Analytics) provider.get();
                return new AnalyticsTracker(analytics);
            case 7:
                Context context4 = (Context) provider.get();
                return new ConfigStore(context4);
            case 8:
                Context context5 = (Context) provider.get();
                Intrinsics.checkNotNullParameter(context5, "context");
                // Stored under the no-backup directory, so the themes database is left out of
                // automatic backups.
                RoomDatabaseBuilder themesBuilder = DatabaseBuilder.create(context5, ThemesDatabase.class, new File(context5.getNoBackupFilesDir(), "themes.db").getPath());
                // Permits queries on the main thread; callers may rely on this, so removing it can
                // crash them.
                themesBuilder.allowMainThreadQueries = true;
                return (ThemesDatabase) themesBuilder.build();
            case 9:
                Context context6 = (Context) provider.get();
                return new JsonElementReader(context6);
LEFT OUT end */
            case 10:
                KeyboardThemesRepository themesRepository = (KeyboardThemesRepository) provider.get();
                return new BackgroundStyles(themesRepository);
/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
            case 11:
                Context context7 = (Context) provider.get();
                Intrinsics.checkNotNullParameter(context7, "context");
                // The database name is scoped through EditorMimeTypes.scopedName rather than a
                // fixed file path.
                RoomDatabaseBuilder vibesBuilder = DatabaseBuilder.create(context7, VibesDB.class, EditorMimeTypes.scopedName("vibes"));
                // Schema changes without a migration are allowed, and a downgrade wipes and
                // recreates the data instead of failing.
                vibesBuilder.requireMigration = false;
                vibesBuilder.allowDestructiveMigrationOnDowngrade = true;
                return (VibesDB) vibesBuilder.build();
            case 12:
                Context context8 = (Context) provider.get();
                return new MochaSdkQuickLinksCompanion(context8);
LEFT OUT end */
            case 13:
                EmojiClickAnimator emojiClickAnimator = (EmojiClickAnimator) provider.get();
                return new EmojiClickedAnimatorHolder(emojiClickAnimator);
/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
            case 14:
                Context context9 = (Context) provider.get();
                return new VibesRepository(context9);
            case 15:
                Context context10 = (Context) provider.get();
                return new VibesDataSource(context10);
            case 16:
                ThemeDrawables themeDrawables = (ThemeDrawables) provider.get();
                return new VibeThemeSource(themeDrawables);
            case 17:
                Context context11 = (Context) provider.get();
                return new VibesProvider(context11);
            case 18:
                Context context12 = (Context) provider.get();
                return new StickersProvider(context12);
LEFT OUT end */
            case 19:
                SharedPreferences sharedPreferences = (SharedPreferences) provider.get();
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                return new LiveScorePreferenceManager(sharedPreferences);
            case 20:
                LiveScoreApiClientFactory liveScoreApiClientFactory = (LiveScoreApiClientFactory) provider.get();
                Intrinsics.checkNotNullParameter(liveScoreApiClientFactory, "liveScoreApiClientFactory");
                return new LiveScoreRepository(liveScoreApiClientFactory.create());
            case 21:
                Context context13 = (Context) provider.get();
                Intrinsics.checkNotNullParameter(context13, "context");
                // Mode 0 is Context.MODE_PRIVATE; the file name is scoped the same way as the
                // vibes database.
                SharedPreferences sharedPreferences2 = context13.getSharedPreferences(EditorMimeTypes.scopedName("preferences"), 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                return sharedPreferences2;
            case 22:
                LiveScoreStyles adsConfig = (LiveScoreStyles) provider.get();
                return new LiveScoreCardStyler(adsConfig);
/* LEFT OUT: their classes are not written yet (app.hub, ce, ke, le, ud, uf, xf, qa, t1, json builders, vibes sources); nothing in the build asks for these ids
            case 23:
                Context context14 = (Context) provider.get();
                return new ShareHandler(context14);
            case 24:
                BindingAdapters bindingAdapters = (BindingAdapters) provider.get();
                return new DataBindingComponent(bindingAdapters);
            case 25:
                ViewModelFactory viewModelFactory = (ViewModelFactory) provider.get();
                return new BindingAdapters(viewModelFactory);
LEFT OUT end */
            case 26:
                Context context15 = (Context) provider.get();
                return new CachePreferences(context15);
            case 27:
                Context context16 = (Context) provider.get();
                return new WebViewPlayer(context16);
            case 28:
                Context context17 = (Context) provider.get();
                return new YouTubeVideoPlayer(context17);
            // Every id not listed above, including negatives and 29 or more, falls through to
            // LinkNavigator.
            default:
                Context context18 = (Context) provider.get();
                return new LinkNavigator(context18);
        }
    }
}
