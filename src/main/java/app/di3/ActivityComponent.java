package app.di3;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ck.ViewExtKt;

import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
/* LEFT OUT: screens not written (shop, options, news; the main app's themes tab is themes.ThemeFragment, not ThemesFragment) and nothing opens them; home, themes, wallpapers, theme picker, stickers and pack are injected
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment;
LEFT OUT end */

import db.SdkHolder;

import app.stickers.main.StickersFragment;

import app.stickers.pack.PackFragment;


/* LEFT OUT: screens not written (shop, options, news; the main app's themes tab is themes.ThemeFragment, not ThemesFragment) and nothing opens them; home, themes, wallpapers, theme picker, stickers and pack are injected
import gd.ShopFragment;
LEFT OUT end */

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import id.ThemePickerFragment;

import ie.DependenciesComponent;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

/* LEFT OUT: screens not written (shop, options, news; the main app's themes tab is themes.ThemeFragment, not ThemesFragment) and nothing opens them; home, themes, wallpapers, theme picker, stickers and pack are injected
import jd.NewsFragment;
LEFT OUT end */

/* LEFT OUT: the ad helper (ads.admob.AdMobHelper) is not written; its result was never kept
import ads.admob.AdMobHelper;
LEFT OUT end */

import wallpaper.WallpaperFragment;

import themes.ThemeFragment;

import app.keyboard.callbacks.LinkNavigator;
import app.keyboard.callbacks.MessagePresenter;

/* LEFT OUT: screens not written (shop, options, news; the main app's themes tab is themes.ThemeFragment, not ThemesFragment) and nothing opens them; home, themes, wallpapers, theme picker, stickers and pack are injected
import ld.OptionsFragment;
LEFT OUT end */

import lm.ViewBinder;

import app.di2.ContextHolder;
import app.di2.DataSourceFactory;
import app.di2.ErrorMessageHandler;

import p6.AppComponent;

import app.di4.ServiceFactory;

import r3.CollectData;

import app.config.DependencyProvider;
import app.config.Configuration2;

import tc.ScreenType;
import tc.TabNavigator;

import onboarding2.OnboardingFactory;

import app.factories.CompositeFactory;

import wj.CoreUtils;

import wn.ServiceFactories;

import app.home.nav.PresenterFactory;
import app.home.nav.HomeFragment;
import app.home.nav.NavTabItem;

import app.navigation.NavigationTab;

/**
 * Per-activity component: holds one provider per fragment type and the shared state sources that
 * the fragment injectors read.
 */
public final class ActivityComponent implements AndroidInjector {
    public final ActivityComponent self = this;
    public final AppComponent appComponent;
    public final MainAppActivity activity;
    public InjectorProvider homeInjector;

    public InjectorProvider themesInjector;

    public InjectorProvider stickersInjector;

    public InjectorProvider shopInjector;

    public InjectorProvider themesFragmentInjector;

    public InjectorProvider themesFragmentInjectorProvider;

    public InjectorProvider contentInjector;

    public InjectorProvider stickerInjector;

    public InjectorProvider settingsInjector;
    public OnboardingFactory stateSource;
    public OnboardingFactory combinedStateSource;
    public PresenterFactory contentPresenter;

    public ActivityComponent(AppComponent appComponent, MainAppActivity mainAppActivity) {
        this.appComponent = appComponent;
        this.activity = mainAppActivity;

        // The number given to each provider decides which fragment kind it builds, not the field
        // name; see the map in createInjectorMap.
        this.homeInjector = new InjectorProvider(this, 0);

        this.themesInjector = new InjectorProvider(this, 1);

        this.stickersInjector = new InjectorProvider(this, 2);

        this.shopInjector = new InjectorProvider(this, 3);

        this.themesFragmentInjector = new InjectorProvider(this, 4);

        this.themesFragmentInjectorProvider = new InjectorProvider(this, 5);

        this.contentInjector = new InjectorProvider(this, 6);

        this.stickerInjector = new InjectorProvider(this, 7);

        this.settingsInjector = new InjectorProvider(this, 8);
        // stateSource must be built before combinedStateSource, because combine takes it as input.
        this.stateSource = OnboardingFactory.ofIndex11((Provider) appComponent.serviceProvider, (Provider) appComponent.handlerProvider);
        DataSourceFactory dataSourceFactory = DataSourceFactory.create((Provider) appComponent.serviceProvider);
        // Injectors for wallpaper and options read combinedStateSource, so it has to be set here
        // in the constructor, before any injection.
        OnboardingFactory combined = this.combinedStateSource = OnboardingFactory.ofIndex12(this.stateSource, dataSourceFactory);
        Provider serviceProvider = (Provider) appComponent.serviceProvider;
        ServiceFactory storeFactory = ServiceFactories.storeFactory;
        OnboardingFactory storeSource = new OnboardingFactory(serviceProvider, storeFactory, 9);
        Provider configProvider = (Provider) appComponent.configProvider;
        DependencyProvider configSource = new DependencyProvider(configProvider, 1);
        ServiceFactory analyticsFactory = ViewExtKt.analyticsFactory;
        ServiceFactory schedulersFactory = CoreUtils.schedulersFactory;
        CompositeFactory compositeFactory = new CompositeFactory(configSource, analyticsFactory, schedulersFactory, 1);
        Provider schedulersProvider = (Provider) appComponent.schedulersProvider;
        Provider jsonProvider = (Provider) appComponent.jsonProvider;
        Provider handlerFactory = ViewBinder.handlerFactory;
        ServiceFactory dispatcherFactory = CoreUtils.dispatcherFactory;
        this.contentPresenter = new PresenterFactory(combined, storeSource, schedulersProvider, jsonProvider, compositeFactory, handlerFactory, schedulersFactory, dispatcherFactory, 0);
    }

    public static ErrorMessageHandler createDataSources(ActivityComponent activityComponent) {
        AppComponent appComponent = activityComponent.appComponent;
        return new ErrorMessageHandler(new MessagePresenter((CalsaraApplication) appComponent.application, (Handler) ((Provider) appComponent.handlerProvider).get()), new ContextHolder((CalsaraApplication) appComponent.application));
    }

    @Override
    public final void inject(Object o) {
        MainAppActivity mainAppActivity = (MainAppActivity) o;
        TabNavigator navigator = new TabNavigator(createTabFragments());
        mainAppActivity.navigator = navigator;
        // Tabs are listed in the order Home, Stickers, Themes; Shop has no tab here even though
        // createTabFragments builds an entry for it.
        Configuration2 configuration = new Configuration2(java.util.Arrays.asList(ScreenType.Home, ScreenType.Stickers, ScreenType.Themes));
        mainAppActivity.configuration = configuration;
        DispatchingAndroidInjector injectorMap = createInjectorMap();
        mainAppActivity.androidInjector = injectorMap;
        // A second tab map is built, separate from the one held by the navigator above.
        Map tabFragments = createTabFragments();
        mainAppActivity.screens = tabFragments;
        ServiceFactory.provideAnalytics();
        AppComponent appComponent = this.appComponent;
/* LEFT OUT: the ad helper (ads.admob.AdMobHelper) is not written; its result was never kept
        // The ad helper is fetched from its provider only to trigger creation; the result is not
        // kept.
        AdMobHelper adMobHelper = (AdMobHelper) ((Provider) appComponent.adsProvider).get();
LEFT OUT end */
        CollectData scopeHelper = new CollectData((CalsaraApplication) appComponent.application);
        mainAppActivity.collectData = scopeHelper;
    }

    public final DispatchingAndroidInjector createInjectorMap() {
        Map map = new java.util.LinkedHashMap(16);
        AppComponent appComponent = this.appComponent;
        // Keys must match the kind each provider resolves to. For example ShopFragment maps to
        // provider kind 1, which becomes factory kind 6, and that case casts to ShopFragment.
        map.put(MainAppActivity.class, (Provider) appComponent.mainAppInjectorProvider);
        map.put(HomeFragment.class, this.homeInjector);
/* LEFT OUT: screens not written (shop, options, news) and nothing opens them
        map.put(ShopFragment.class, this.themesInjector);
        map.put(OptionsFragment.class, this.stickersInjector);
LEFT OUT end */
        map.put(WallpaperFragment.class, this.shopInjector);
/* LEFT OUT: screens not written (shop, options, news) and nothing opens them
        map.put(NewsFragment.class, this.themesFragmentInjector);
LEFT OUT end */
        // The main app's themes tab is themes.ThemeFragment.
        map.put(ThemeFragment.class, this.themesFragmentInjectorProvider);
        // The wallpapers list that the themes tab shows.
        map.put(app.wallpapers.WallpapersFragment.class, new app.wallpapers.WallpapersInjector(this));
        // The main app's theme picker, opened by the themes tab (through the tab's own map).
        map.put(ThemePickerFragment.class, this.contentInjector);
        map.put(StickersFragment.class, this.stickerInjector);
        map.put(PackFragment.class, this.settingsInjector);
        // The injector receives a read-only view of the map, so entries cannot be added to it
        // afterwards.
        Map map1 = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        Map map2 = Collections.emptyMap();
        return DispatchingAndroidInjector_Factory.newInstance(map1, map2);
    }

    public final FragmentManager getFragmentManager() {
        // The activity must be non-null; q() fails with the name "activity" if it is null.
        FragmentActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        return supportFragmentManager;
    }

    public final Map createTabFragments() {
        // Sized for the four screen types Home, Themes, Stickers and Shop.
        Map map = new java.util.LinkedHashMap(8);
        ScreenType home = ScreenType.Home;
        FragmentManager homeFragmentManager = getFragmentManager();
        map.put(home, new NavTabItem(homeFragmentManager, 0));
        ScreenType themes = ScreenType.Themes;
        FragmentManager themesFragmentManager = getFragmentManager();
        map.put(themes, new NavTabItem(themesFragmentManager, 2));
        ScreenType stickers = ScreenType.Stickers;
        FragmentManager stickersFragmentManager = getFragmentManager();
        map.put(stickers, new NavTabItem(stickersFragmentManager, 1));
        ScreenType shop = ScreenType.Shop;
        DependenciesComponent dependencies = SdkHolder.privateInstance;
        // The Shop entry needs privateInstance to be initialized; without it the whole tab map
        // fails to build.
        if (dependencies == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
            throw null;
        }
        LinkNavigator store = dependencies.linkNavigator();
        NavigationTab shopPresenter = new NavigationTab(store);
        map.put(shop, shopPresenter);
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }
}
