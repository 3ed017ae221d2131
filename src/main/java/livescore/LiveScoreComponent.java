/*
 * Builds the provider graph for live scores from a core component and an app module, and ends in
 * presenterFactory, a LiveScoreStateFactory fed with the providers made here. Core and UI service
 * providers are taken from the two components, and lazy and dependency providers combine them into
 * clients, a service bundle and a manager provider. The statements must run in this order because
 * later providers take fields assigned by earlier ones, some of them assigned inside another
 * call's arguments.
 */
package livescore;

import com.qualeren.keyboard.livescore.api.factory.LiveScoreApiClientFactory_Factory;

import da.StaticProviders;

import app.core.ManagerProvider;

import core.api.CoreComponent;

import ff.StaticProvider;

import app.di2.ProviderFactory;

import app.config.DependencyProvider;

import app.ime.AppModule;

import ud.LazyProvider;

import app.factories.ServiceBundle;

import app.providers.CoreServiceProvider;
import app.providers.UiServiceProvider;

public final class LiveScoreComponent {
    public ManagerProvider analyticsTracker;
    public CoreServiceProvider api;
    public LazyProvider apiClient;
    public LazyProvider apiProvider;
    public CoreServiceProvider cache;
    public UiServiceProvider cardStyles;
    public LazyProvider factory;

    public LiveScoreStateFactory presenterFactory;
    public CoreServiceProvider repository;
    public CoreServiceProvider storage;
    public UiServiceProvider styles;
    public DependencyProvider viewModel;
    public UiServiceProvider viewStyles;
    public CoreServiceProvider dataSource;

    public LiveScoreComponent(CoreComponent coreComponent, AppModule uiComponent) {
        // this.api is assigned inside the argument list, so it is already set when the next line
        // wraps it in a ProviderFactory.
        this.apiProvider = LazyProvider.create(this.api = new CoreServiceProvider(coreComponent, 15), new CoreServiceProvider(coreComponent, 16));
        ProviderFactory apiFactory = ProviderFactory.create(this.api);
        this.apiClient = LazyProvider.createLinked(this.apiProvider, apiFactory);
        this.cache = new CoreServiceProvider(coreComponent, 21);
        this.storage = new CoreServiceProvider(coreComponent, 19);
        this.styles = new UiServiceProvider(uiComponent, 13);
        this.cardStyles = new UiServiceProvider(uiComponent, 12);
        // repository is assigned inline here; it and its DependencyProvider wrapper go into
        // serviceBundle together with api.
        DependencyProvider repositoryFactory = DependencyProvider.of(this.repository = new CoreServiceProvider(coreComponent, 18));
        ServiceBundle serviceBundle = new ServiceBundle(this.repository, repositoryFactory, this.api, 7);
        CoreServiceProvider managerSource = new CoreServiceProvider(coreComponent, 13);
        DependencyProvider bundleFactory = new DependencyProvider(serviceBundle, 22);
        // styles, cardStyles and repository reach presenterFactory only through this provider and
        // serviceBundle; they are not passed to it directly.
        this.analyticsTracker = new ManagerProvider(this.api, this.styles,
                this.cardStyles, serviceBundle, managerSource, bundleFactory, 1);
        this.viewStyles = new UiServiceProvider(uiComponent, 11);
        this.dataSource = new CoreServiceProvider(coreComponent, 14);
        CoreServiceProvider clientSource = new CoreServiceProvider(coreComponent, 20);
        CoreServiceProvider clientConfig = new CoreServiceProvider(coreComponent, 17);
        LazyProvider clientProvider = new LazyProvider(clientSource, clientConfig, 6);
        StaticProvider defaultProvider = StaticProviders.DEFAULT;
        // factory pairs the client provider with StaticProviders.DEFAULT.
        this.factory = new LazyProvider(clientProvider, defaultProvider, 5);
        DependencyProvider apiServiceFactory = new DependencyProvider(this.api, 21);
        this.viewModel = new DependencyProvider(apiServiceFactory, 19);
        // clientSource and clientConfig, already used for factory above, go here as well, with
        // GsonConverterFactory.create as the converter supplier.
        LiveScoreApiClientFactory_Factory clientFactory = LiveScoreApiClientFactory_Factory.create(clientSource, clientConfig,
                (javax.inject.Provider) retrofit2.converter.gson.GsonConverterFactory::create);
        DependencyProvider clientFactoryProvider = new DependencyProvider(clientFactory, 20);
        this.presenterFactory = new LiveScoreStateFactory(this.apiClient, this.cache, this.storage, this.analyticsTracker,
                this.viewStyles, this.api, this.dataSource, this.factory, this.viewModel, clientFactoryProvider, this.apiProvider);
    }

}
