package wallpaper;

import android.content.Context;

import app.chat2.RateLimiter;
import app.di2.ErrorMessageHandler;
import app.garmeria.repository.GarmeRiaApi;
import app.garmeria.repository.GarmeRiaRepository;
import app.keyboard.callbacks.SchedulerProvider;
import app.network.NetworkObserver;

import com.jalbedor.garmeria.data.db.GarmeRiaDatabase;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import preferences.LanguagePreferences;
import tracking.Analytics;
import tracking.TooltipAnalytics;

/**
 * The presenter providers of app/di3's fragment injectors, each over its four providers. Kind 0
 * (FragmentMembersInjector, the wallpaper screen): the context, the network observer, the error
 * handler and the schedulers give a new single-wallpaper presenter at each get(). Kind 1 is the
 * options screen's presenter (StatefulFragmentInjector), whose screen is not written. Kinds 11 and
 * 12 are the AI text graph's (app.di5.AppComponentImpl, which names this class wallpaper.SettingsStore):
 * the AI text repository (API, analytics, tooltip analytics, JSON adapters) and the rate limiter
 * (database, context, IO dispatcher, preferences). Kind 5 is the social hub's (app.di.ServiceGraph,
 * as wallpaper.WallpaperProvider, over the toolbar's item colours, the hub's styles, the context and
 * a binding component), which nothing reads and which is not written.
 */
public class WallpaperPresenter implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int kind;

    public WallpaperPresenter(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperPresenter(
                    (Context) first.get(), (NetworkObserver) second.get(), (ErrorMessageHandler) third.get(), (SchedulerProvider) fourth.get());
            case 11:
                return new GarmeRiaRepository((GarmeRiaApi) first.get(), (Analytics) second.get(), (TooltipAnalytics) third.get(), (Moshi) fourth.get());
            case 12:
                return new RateLimiter((GarmeRiaDatabase) first.get(), (Context) second.get(), (CoroutineDispatcher) third.get(), (LanguagePreferences) fourth.get());
            case 1:
                throw new IllegalStateException("kind 1: the options screen is not written");
            default:
                throw new IllegalStateException("kind " + kind + " is not written");
        }
    }
}
