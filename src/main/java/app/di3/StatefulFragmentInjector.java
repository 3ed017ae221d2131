package app.di3;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

import wallpaper.WallpaperPresenter;

/* LEFT OUT: the options screen (ld.OptionsFragment) is not written
import ld.OptionsFragment;
LEFT OUT end */

import lm.ViewBinder;

/* LEFT OUT: the options screen (ld.OptionsFragment) is not written
import o3.ToolbarHelper;
LEFT OUT end */

import p6.AppComponent;

import app.di4.ServiceFactory;

import onboarding2.OnboardingFactory;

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
        OnboardingFactory serviceSource = new OnboardingFactory(serviceProvider, handlerProvider, 13);
        Provider schedulersProvider = (Provider) appComponent.schedulersProvider;
        OnboardingFactory combinedStateSource = activityComponent.combinedStateSource;
        Provider handlerFactory = ViewBinder.handlerFactory;
        WallpaperPresenter optionsFragmentInjector = new WallpaperPresenter(schedulersProvider, serviceSource, combinedStateSource, handlerFactory, 1);
        this.injector = optionsFragmentInjector;
    }

    @Override
    public final void inject(Object o) {
/* LEFT OUT: the options screen (ld.OptionsFragment) is not written
        OptionsFragment optionsFragment = (OptionsFragment) o;
        // The presenter is shared, while a new ToolbarHelper is created for each injection.
        optionsFragment.presenter = injector;
        ToolbarHelper toolbarHelper = new ToolbarHelper(27, null);
        optionsFragment.fullScreenErrorPresenter = toolbarHelper;
LEFT OUT end */
        throw new IllegalStateException("the options screen is not written");
    }
}
