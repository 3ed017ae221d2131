/*
 * Injects the main app's theme picker, themes tab and wallpaper screens, one kind per injector,
 * fixed by which constructor runs. Each constructor records the app and activity components and
 * prepares presenterProvider. inject() then casts its argument to that kind's fragment and assigns
 * its presenter or provider, the activity as toolbar host and, for the themes tab, a child
 * injector map. MemberInjectorFactory builds a new one on each create call.
 */
package app.di3;

import themes.ThemeFragment;
import app.themes.ThemeRepository;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesPresenter;

import dagger.android.AndroidInjector;

import id.ThemePickerFragment;

import javax.inject.Provider;

import wallpaper.WallpaperFragment;
import wallpaper.WallpaperPresenter;

import app.keyboard.callbacks.SchedulerProvider;

import lk.NoExtra;

import lm.ViewBinder;

import app.errors.FullScreenErrorPresenter;

import p6.AppComponent;

import app.di4.ServiceFactory;

import r1.ThemePickerPresenter;

import onboarding2.OnboardingFactory;

public final class FragmentMembersInjector implements AndroidInjector {
    /**
     * Set only by the constructors: 0 is the theme picker, 1 the themes tab and 2 the wallpaper
     * screen. inject() casts by it, so a fragment of another type throws ClassCastException.
     */
    public int kind;
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    /**
     * For kinds 0 and 1 it yields ThemeRepository instances. For kind 2 it is a
     * WallpaperPresenter, handed to the fragment as is.
     */
    public Provider presenterProvider;

    public FragmentMembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this(appComponent, activityComponent, (NoExtra) null);
    }

    @Override
    public final void inject(Object o) {
        int kind = this.kind;
        AppComponent appComponent = this.appComponent;
        ActivityComponent activityComponent = this.activityComponent;
        switch (kind) {
            // A new presenter is built on each call, with a new error handler from
            // createDataSources, while the repository comes from the memoizing provider and is
            // reused by this injector.
            case 0:
                ((ThemePickerFragment) o).presenter = new ThemePickerPresenter((SchedulerProvider) ((Provider) appComponent.schedulersProvider).get(), ActivityComponent.createDataSources(activityComponent), ServiceFactory.provideFeatureComponent(), ServiceFactory.provideAnalytics(), (ThemeRepository) presenterProvider.get());
                return;
            case 1:
                {
                    ThemeFragment themesFragment = (ThemeFragment) o;
                    themesFragment.presenter = new ThemesPresenter(ServiceFactory.provideFeatureComponent(), (SchedulerProvider) ((Provider) appComponent.schedulersProvider).get(), ServiceFactory.provideAnalytics(), (ThemeRepository) presenterProvider.get(), ActivityComponent.createDataSources(activityComponent), ViewBinder.handlerFactory.get());
                    // A fresh map from the activity component, so child screens the tab opens,
                    // such as the theme picker and the wallpapers list, resolve through the same
                    // bindings as the activity.
                    themesFragment.dispatchingAndroidInjector = activityComponent.createInjectorMap();
                    themesFragment.analytics = ServiceFactory.provideAnalytics();
                    themesFragment.mainAppToolbar = activityComponent.activity;
                    return;
                }
            default:
                {
                    WallpaperFragment wallpaperFragment = (WallpaperFragment) o;
                    wallpaperFragment.mainAppToolbar = activityComponent.activity;
                    // The provider itself is handed over, so no wallpaper presenter is built
                    // during injection.
                    wallpaperFragment.presenterProvider = presenterProvider;
                    FullScreenErrorPresenter toolbarHelper = new FullScreenErrorPresenter();
                    wallpaperFragment.fullScreenErrorPresenter = toolbarHelper;
                    return;
                }
        }
    }

    /**
     * The int value is unused; this overload only routes to kind 1.
     */
    public FragmentMembersInjector(AppComponent appComponent, ActivityComponent activityComponent, int ignored) {
        this(appComponent, activityComponent, (ThemesInjectorMarker) null);
    }

    /**
     * The argument is ignored; this overload only routes to kind 2.
     */
    public FragmentMembersInjector(AppComponent appComponent, ActivityComponent activityComponent, Object ignored) {
        this(appComponent, activityComponent, (WallpaperInjectorMarker) null);
    }

    public FragmentMembersInjector(AppComponent appComponent, ActivityComponent activityComponent, WallpaperInjectorMarker marker) {
        this.kind = 2;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        Provider serviceProvider = (Provider) appComponent.serviceProvider;
        Provider jsonProvider = (Provider) appComponent.jsonProvider;
        // Read from the activity component, whose constructor has already built it before any
        // fragment injector exists.
        OnboardingFactory combinedStateSource = activityComponent.combinedStateSource;
        Provider schedulersProvider = (Provider) appComponent.schedulersProvider;
        this.presenterProvider = new WallpaperPresenter(serviceProvider, jsonProvider, combinedStateSource, schedulersProvider, 0);
    }

    public FragmentMembersInjector(AppComponent appComponent, ActivityComponent activityComponent, ThemesInjectorMarker marker) {
        this.kind = 1;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // DoubleCheck memoizes: the first get() builds the repository and later calls on this
        // injector return that same object.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(ViewBinder.themesRepositoryFactory);
    }

    public FragmentMembersInjector(AppComponent appComponent, ActivityComponent activityComponent, NoExtra marker) {
        this.kind = 0;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.presenterProvider = dagger.internal.DoubleCheck.provider(ViewBinder.themesRepositoryFactory);
    }
}
