/*
 * Builds the application's dependency graph. The constructor wires a chain of provider objects,
 * each fed the service host, the app module or providers made before it, and buildSetup assembles
 * the setup bundle from the host. Providers are created strictly in dependency order, because each
 * is passed into later ones as a constructor argument and reading a field before assignment would
 * pass null. Shared leaves such as sessionProvider, storeProvider and cacheProvider go to many
 * consumers, so changing one reaches across the graph.
 */
package app.di5;

import android.content.Context;

import app.analytics2.Analytics;
import app.config.DependencyProvider;
import app.core.ControllerFactory;
import app.di.ProviderSwitch;
import app.di2.ServiceFactory;
import app.emoji2.ViewsFactory;
import app.factories.FactoryProvider;
import app.ime.AppModule;
import app.providers.UiServiceProvider;
import app.themes.ResourceIds;

import binder.ViewBinder;

import caching.Providers;

import ie.DependenciesComponent;

import ext.ContextExtKt;

import injection.InstanceProvider;

import json.ThemeColors;

import languages.LanguagePreferences;

import launcher.LauncherFactory;

import services.ServiceHost;

import settings.SettingsSource;

import setup.SetupBundle;

import timing.DelayHelper;

import viewext.ViewExtKt;

import wallpaper.SettingsStore;

public final class AppComponentImpl implements AppComponent {
    /**
     * This is the host for every ProviderSwitch leaf. In buildSetup it is also the
     * DependenciesComponent that supplies analytics and the context.
     */
    public final ServiceHost serviceHost;
    /**
     * Each UiServiceProvider built here wraps this module.
     */
    public final AppModule appModule;
    public UiServiceProvider repositoryProvider;
    public UiServiceProvider viewModelProvider;
    public InstanceProvider settingsProvider;
    public InstanceProvider dispatcherProvider;
    public ServiceFactory cacheProvider;
    public ProviderSwitch sessionProvider;
    public ServiceFactory storeProvider;
    public FactoryProvider networkProvider;
    public SettingsStore configProvider;
    public InstanceProvider telemetryProvider;
    public ServiceFactory policyProvider;
    public InstanceProvider presenterProvider;
    public InstanceProvider interactorProvider;
    public InstanceProvider viewProvider;
    public InstanceProvider controllerProvider;
    public UiServiceProvider navigatorProvider;
    public ProviderSwitch layoutProvider;
    public ProviderSwitch resourceProvider;
    public InstanceProvider launcherProvider;
    public InstanceProvider loaderProvider;
    public InstanceProvider entryPointProvider;

    public AppComponentImpl(ServiceHost serviceHost, AppModule appModule) {
        this.serviceHost = serviceHost;
        this.appModule = appModule;
        // Provider classes are reused with different integer tags, so two instances of one class
        // here are distinct bindings. The tags are passed through as they stand.
        this.repositoryProvider = new UiServiceProvider(appModule, 24);
        this.viewModelProvider = new UiServiceProvider(appModule, 25);
        // Providers.provider turns a factory into the InstanceProvider form that downstream
        // constructors take. Settings, dispatcher and the derived settings source feed the chain
        // that ends in configProvider.
        this.settingsProvider = Providers.provider(new ServiceFactory(new ProviderSwitch(serviceHost, 17), 23));
        InstanceProvider providerProvider = Providers.provider(ViewExtKt.defaultProvider);
        this.dispatcherProvider = providerProvider;
        InstanceProvider providerProvider2 = Providers.provider(new SettingsSource(this.settingsProvider, providerProvider, 0));
        InstanceProvider providerProvider3 = Providers.provider(new ServiceFactory(providerProvider2, 22));
        // cacheSwitch stays local but is shared by cacheProvider and networkProvider, so both read
        // the same switch.
        ProviderSwitch cacheSwitch = new ProviderSwitch(serviceHost, 15);
        this.cacheProvider = new ServiceFactory(cacheSwitch, 18);
        this.sessionProvider = new ProviderSwitch(serviceHost, 16);
        this.storeProvider = new ServiceFactory(this.sessionProvider, 19);
        this.networkProvider = new FactoryProvider(cacheSwitch, this.storeProvider, this.sessionProvider, 20);
        // configProvider joins the settings chain, cache, network and dispatcher, so it must come
        // after all four.
        this.configProvider = new SettingsStore(providerProvider3, this.cacheProvider, this.networkProvider, this.dispatcherProvider, 11);
        InstanceProvider providerProvider4 = Providers.provider(new ServiceFactory(this.sessionProvider, 21));
        this.telemetryProvider = providerProvider4;
        this.policyProvider = new ServiceFactory(this.sessionProvider, 24);
        FactoryProvider factoryProvider = new FactoryProvider(this.storeProvider, DelayHelper.instance, this.cacheProvider, 21);
        InstanceProvider providerProvider5 = Providers.provider(factoryProvider);
        this.presenterProvider = providerProvider5;
        // The interactor and view providers must exist before controllerProvider, which takes
        // both.
        this.interactorProvider = Providers.provider(new ResourceIds(this.configProvider, this.storeProvider, ContextExtKt.contextKey, providerProvider4, this.policyProvider, providerProvider5, this.cacheProvider, 4));
        this.viewProvider = Providers.provider(new SettingsStore(providerProvider4, this.sessionProvider, ContextExtKt.contextKey, this.storeProvider, 12));
        this.controllerProvider = Providers.provider(new ControllerFactory(ViewBinder.binding, ThemeColors.colors, this.interactorProvider, this.viewProvider, this.cacheProvider, this.presenterProvider, 4));
        this.navigatorProvider = new UiServiceProvider(this.appModule, 22);
        this.layoutProvider = new ProviderSwitch(this.serviceHost, 19);
        this.resourceProvider = new ProviderSwitch(this.serviceHost, 18);
        DependencyProvider dependencyProviderOf = DependencyProvider.of(this.resourceProvider);
        // The launcher draws on most earlier providers plus a fresh module provider and a
        // resource-backed factory, so it is built near the end.
        this.launcherProvider = Providers.provider(new LauncherFactory(this.repositoryProvider, this.viewModelProvider, this.controllerProvider, this.navigatorProvider, this.layoutProvider, new FactoryProvider(this.resourceProvider, dependencyProviderOf, this.sessionProvider, 22), this.sessionProvider, this.cacheProvider, new UiServiceProvider(this.appModule, 23), this.storeProvider));
        this.loaderProvider = Providers.provider(new ResourceIds(this.sessionProvider, this.configProvider, this.storeProvider, ContextExtKt.contextKey, this.viewProvider, this.presenterProvider, this.networkProvider, 5));
        // Built last, the entry point depends on loaderProvider and through it on the config, view
        // and network chains.
        this.entryPointProvider = Providers.provider(new ViewsFactory(ViewBinder.binding, ThemeColors.colors, this.loaderProvider, this.viewProvider, this.storeProvider, this.repositoryProvider, this.navigatorProvider, Providers.provider(new ServiceFactory(this.sessionProvider, 20)), this.networkProvider, 3));
    }

    public final SetupBundle buildSetup() {
        ServiceHost host = this.serviceHost;
        // The host must also be a DependenciesComponent, or this cast throws ClassCastException
        // before any bundle is built.
        DependenciesComponent component = (DependenciesComponent) host;
        Analytics analytics = component.analytics();
        // Analytics and context are checked before use. The context comes from the same component
        // field for both the preferences and the bundle.
        ContextExtKt.requireNotNull(analytics);
        Context context = ((DependenciesComponent) host).context;
        ContextExtKt.requireNotNull(context);
        LanguagePreferences languagePreferences = new LanguagePreferences(context);
        Context context2 = component.context;
        ContextExtKt.requireNotNull(context2);
        return new SetupBundle(analytics, languagePreferences, context2);
    }

    /** What the toolbar's tooltip button reads (app.toolbar.TooltipTask): the setup. */
    @Override
    public final app.tooltip.TooltipDependencies dependencies() {
        return buildSetup();
    }

    /** The tooltip's view (GarmeRiaTooltipToolbarView) reads the host as dependenciesScope; the graph holds it as serviceHost. */
    public final ServiceHost getDependenciesScope() {
        return this.serviceHost;
    }
}
