/*
 * Builds, in its constructor, the graph of providers behind the keyboard's services, starting from
 * an AppModule, an ImeHost and a Component. Each provider is given an integer id that picks which
 * dependency its get() returns. Later providers take earlier ones as constructor arguments, so the
 * order of statements is a dependency order. appContext comes first because most factories read
 * it. The finished entry points stay in public fields: provider, searchProvider,
 * impressionsProvider, clientProvider and viewModelProvider.
 */
package app.di;

import component.Component;

import app.config.DependencyProvider;

import factories.CompositeFactory;

import hub.HubProvider;

import ime.ImeHost;

import javax.inject.Provider;

import modules.AppModule;

import providers.ProviderFactory;

import repository.RepositoryFactory;

import app.providers.CoreServiceProvider;
import app.providers.UiServiceProvider;

import support.ProviderCombiner;

import themes.ThemeProviders;

import wallpaper.WallpaperProvider;

/** Wires the providers of the keyboard's services together. */
public final class ServiceGraph {
    public Provider clientProvider;
    public CoreServiceProvider contextProvider;
    public ProviderSwitch providerSwitch;
    public UiServiceProvider networkProvider;
    public Provider searchProvider;
    public Provider impressionsProvider;
    public Provider viewModelProvider;
    public Provider provider;
    public CoreServiceProvider appContext;
    public ProviderCombiner providerBundle;
    public UiServiceProvider eventsProvider;
    public ProviderCombiner repositoryBundle;

    public ServiceGraph(AppModule appModule, ImeHost imeHost, Component component) {
        // Must be built first: providerBundle, RepositoryFactory, several DependencyProviders, the
        // composite factories and clientProvider all take it.
        this.appContext = new CoreServiceProvider(component, 25);
        this.providerBundle = ProviderCombiner.combine(this.appContext, new CoreServiceProvider(component, 27));
        RepositoryFactory factory = RepositoryFactory.create(this.appContext);
        // repositoryBundle merges the two combined core providers with the repository factory and
        // is later handed to HubProvider.
        this.repositoryBundle = ProviderCombiner.merge(this.providerBundle, factory);
        // Id 4 makes this switch return the dispatchers SchedulerProvider; it is stored and reused
        // as a HubProvider argument.
        this.providerSwitch = new ProviderSwitch(component, 4);
        this.eventsProvider = new UiServiceProvider(imeHost, 19);
        this.contextProvider = new CoreServiceProvider(component, 29);
        DependencyProvider dependencyProvider = DependencyProvider.of(this.contextProvider);
        // This composite factory feeds both the wallpaper provider and ThemeProviders, so it must
        // exist before them.
        CompositeFactory serviceFactory = new CompositeFactory(this.contextProvider, dependencyProvider, this.appContext, 9);
        DependencyProvider dependencyProvider2 = new DependencyProvider(this.appContext, 27);
        DependencyProvider dependencyProvider3 = new DependencyProvider(this.appContext, 28);
        CoreServiceProvider coreServiceProvider = new CoreServiceProvider(component, 23);
        DependencyProvider dependencyProvider4 = new DependencyProvider(serviceFactory, 25);
        DependencyProvider dependencyProvider5 = new DependencyProvider(dependencyProvider4, 24);
        WallpaperProvider wallpaperProvider = new WallpaperProvider(coreServiceProvider, serviceFactory, this.appContext, dependencyProvider5, 5);
        this.networkProvider = new UiServiceProvider(imeHost, 17);
        // The theme providers need networkProvider, which is assigned just above, and the
        // wallpaper provider.
        Provider providerFactory = ProviderFactory.create(new ThemeProviders(this.appContext, this.eventsProvider, serviceFactory, dependencyProvider2, dependencyProvider3, wallpaperProvider, this.networkProvider, 2));
        // Ids 0 and 2 select the LinkNavigator and the NetworkObserver branches of ProviderSwitch.
        ProviderSwitch providerSwitch = new ProviderSwitch(component, 0);
        ProviderSwitch providerSwitch2 = new ProviderSwitch(component, 2);
        CoreServiceProvider coreServiceProvider2 = new CoreServiceProvider(component, 26);
        ProviderCombiner providerCombiner = new ProviderCombiner(this.appContext, coreServiceProvider2, 9);
        UiServiceProvider uiServiceProvider = new UiServiceProvider(imeHost, 16);
        UiServiceProvider uiServiceProvider2 = new UiServiceProvider(imeHost, 18);
        CoreServiceProvider coreServiceProvider3 = new CoreServiceProvider(component, 24);
        UiServiceProvider uiServiceProvider3 = new UiServiceProvider(imeHost, 14);
        UiServiceProvider uiServiceProvider4 = new UiServiceProvider(imeHost, 15);
        ProviderCombiner providerCombiner2 = this.repositoryBundle;
        ProviderSwitch providerSwitch3 = this.providerSwitch;
        UiServiceProvider uiServiceProvider5 = this.networkProvider;
        UiServiceProvider uiServiceProvider6 = this.eventsProvider;
        // HubProvider takes fourteen providers by position, so this argument order must match its
        // constructor exactly.
        this.provider = ProviderFactory.create(new HubProvider(providerCombiner2, providerSwitch3, providerFactory, providerSwitch, providerSwitch2, uiServiceProvider5, uiServiceProvider6, providerCombiner, this.appContext, uiServiceProvider, uiServiceProvider2, coreServiceProvider3, uiServiceProvider3, uiServiceProvider4));
        // Ids 3 and 1 select the new SdkComponent and the MochaSdkConfig; both feed the search
        // composite.
        ProviderSwitch providerSwitch4 = new ProviderSwitch(component, 3);
        CoreServiceProvider coreServiceProvider4 = new CoreServiceProvider(component, 28);
        ProviderSwitch providerSwitch5 = new ProviderSwitch(component, 1);
        this.searchProvider = ProviderFactory.create(new CompositeFactory(providerSwitch4, coreServiceProvider4, providerSwitch5, 8));
        this.impressionsProvider = ProviderFactory.create(new DependencyProvider(this.appContext, 26));
        // The ServiceFactory in this package with id 0 builds the "mivilor.db" Room database,
        // which needs appContext's get() to yield a Context.
        this.clientProvider = ProviderFactory.create(new ServiceFactory(appModule, this.appContext, 0));
        Provider staticProvider = ProviderFactory.create(da.StaticProviders.ITEM_ENTITY_ADAPTER);
        CompositeFactory serviceFactory2 = new CompositeFactory(this.impressionsProvider, this.clientProvider, staticProvider, 10);
        // Combines searchProvider with a factory over impressions, client and the static item
        // adapter, so it must be built after those three fields.
        this.viewModelProvider = ProviderFactory.create(new ProviderCombiner(this.searchProvider, ProviderFactory.create(serviceFactory2), 7));
    }
}
