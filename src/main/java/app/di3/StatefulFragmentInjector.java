package app.di3;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

import wallpaper.WallpaperPresenter;

import ld.OptionsFragment;

import lm.ViewBinder;

import o3.ToolbarHelper;

import p6.AppComponent;

import app.di4.ServiceFactory;

import ud.ProviderFactory;

/**
 * Builds the options presenter once in its constructor; every OptionsFragment injected through
 * this instance gets that same object.
 */
public final class StatefulFragmentInjector implements AndroidInjector {
    public WallpaperPresenter injector;

    public StatefulFragmentInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        Provider serviceProvider = (Provider) appComponent.serviceProvider;
        Provider handlerProvider = (Provider) appComponent.handlerProvider;
        // The number 13 selects a ProviderFactory variant; it differs from the one that makes
        // stateSource in ActivityComponent.
        ProviderFactory serviceSource = new ProviderFactory(serviceProvider, handlerProvider, 13);
        Provider schedulersProvider = (Provider) appComponent.schedulersProvider;
        ProviderFactory combinedStateSource = activityComponent.combinedStateSource;
        ServiceFactory handlerFactory = ViewBinder.handlerFactory;
        WallpaperPresenter optionsFragmentInjector = new WallpaperPresenter(schedulersProvider, serviceSource, combinedStateSource, handlerFactory, 1);
        this.injector = optionsFragmentInjector;
    }

    @Override
    public final void inject(Object o) {
        OptionsFragment optionsFragment = (OptionsFragment) o;
        // The presenter is shared, while a new ToolbarHelper is created for each injection.
        optionsFragment.presenter = injector;
        ToolbarHelper toolbarHelper = new ToolbarHelper(27, null);
        optionsFragment.fullScreenErrorPresenter = toolbarHelper;
    }
}
