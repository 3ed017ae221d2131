package wallpaper;

import android.content.Context;

import app.di2.ErrorMessageHandler;
import app.keyboard.callbacks.SchedulerProvider;
import app.network.NetworkObserver;

import javax.inject.Provider;

/**
 * The presenter providers of app/di3's fragment injectors, each over its four providers. Kind 0
 * (FragmentMembersInjector, the wallpaper screen): the context, the network observer, the error
 * handler and the schedulers give a new single-wallpaper presenter at each get(). Kind 1 is the
 * options screen's presenter (StatefulFragmentInjector), whose screen is not written; kind 5 is the
 * social hub's (app.di.ServiceGraph, as wallpaper.WallpaperProvider, over the toolbar's item
 * colours, the hub's styles, the context and a binding component), which nothing reads and which is
 * not written.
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
        if (kind != 0) {
            throw new IllegalStateException("kind " + kind + " is not written");
        }
        return new com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperPresenter(
            (Context) first.get(), (NetworkObserver) second.get(), (ErrorMessageHandler) third.get(), (SchedulerProvider) fourth.get());
    }
}
