/*
 * A javax.inject Provider whose integer id picks which dependency get() hands out, all read from
 * one shared DependenciesComponent. get() maps each id to a provide helper or to an inline build.
 * Each helper reads one value from the component, null-checks it with
 * Preconditions.checkNotNullFromProvides where it does so, and returns it. Several ids share a
 * helper: 2, 10 and 14 give the NetworkObserver; 6, 12 and 16 give the Context; 1 and 13 give the
 * config. Id 9 and any id outside 0 to 18 reach the default branch of get() and receive the
 * LinkNavigator.
 */
package app.di;

import android.content.Context;

import analytics.Analytics;

import app.keyboard.callbacks.LinkNavigator;
import app.keyboard.callbacks.SchedulerProvider;
import app.keyboard.callbacks.SdkComponent;

import com.qualeren.sdk.MochaSdkConfig;


/* LEFT OUT: core.ComponentHolder (id 9) is not written; nothing in the build asks for id 9
import core.ComponentHolder;
LEFT OUT end */
import ie.DependenciesComponent;

import app.di4.DispatchersModule;
import app.di4.ServiceFactory;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import app.network.NetworkObserver;

import theme.KeyboardThemesRepository;

import dagger.internal.Preconditions;

/** Switching provider: the id selects which dependency get() hands out. */
public final class ProviderSwitch implements Provider {
    /**
     * Fixed at construction; it is the only input that selects the branch in get().
     */
    public final int id;
    /**
     * Component that every helper reads from; many instances with different ids share one
     * component.
     */
    public final DependenciesComponent dependency;

    /**
     * The id is not range-checked here; an unmatched id later falls to the default branch of
     * get().
     */
    public ProviderSwitch(DependenciesComponent component, int i) {
        this.id = i;
        this.dependency = component;
    }

    /** The AI text graph (app.di5.AppComponentImpl) passes the same component as its host. */
    public ProviderSwitch(services.ServiceHost host, int i) {
        // The cast throws ClassCastException unless the host object is also a
        // DependenciesComponent.
        this((DependenciesComponent) host, i);
    }

    /**
     * Every branch returns the same context field, so the id never changes the result here.
     * checkNotNullFromProvides throws NullPointerException if that field is null.
     */
    public final Context provideContext() {
        int i = this.id;
        DependenciesComponent component = this.dependency;
        switch (i) {
            case 6: {
                Context context = ((DependenciesComponent) component).context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
            case 12: {
                Context context = ((DependenciesComponent) component).context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
            default: {
                Context context = ((DependenciesComponent) component).context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
        }
    }

    /**
     * Returns the component's analytics() value whatever the id, null-checked before it is handed
     * out.
     */
    public final Analytics provideSettings() {
        int i = this.id;
        DependenciesComponent component = this.dependency;
        switch (i) {
            case 5: {
                Analytics analytics = ((DependenciesComponent) component).analytics();
                Preconditions.checkNotNullFromProvides(analytics);
                return analytics;
            }
            default: {
                Analytics analytics = ((DependenciesComponent) component).analytics();
                Preconditions.checkNotNullFromProvides(analytics);
                return analytics;
            }
        }
    }

    /**
     * Pulls the MochaSdkConfig from the component's sdkConfigProvider on every call. The cast
     * fails if that provider yields another type, and a null result throws.
     */
    public final MochaSdkConfig provideConfig() {
        int i = this.id;
        DependenciesComponent component = this.dependency;
        switch (i) {
            case 1: {
                MochaSdkConfig config = (MochaSdkConfig) ((DependenciesComponent) component).sdkConfigProvider.get();
                Preconditions.checkNotNullFromProvides(config);
                return config;
            }
            default: {
                MochaSdkConfig config = (MochaSdkConfig) ((DependenciesComponent) component).sdkConfigProvider.get();
                Preconditions.checkNotNullFromProvides(config);
                return config;
            }
        }
    }

    /**
     * Returns the LinkNavigator from linkNavigatorProvider. get() uses this both for id 0 and for
     * any id it does not match.
     */
    public final LinkNavigator provideAppSettings() {
        int i = this.id;
        DependenciesComponent component = this.dependency;
        switch (i) {
            case 0: {
                LinkNavigator linkNavigator = (LinkNavigator) ((DependenciesComponent) component).linkNavigatorProvider.get();
                Preconditions.checkNotNullFromProvides(linkNavigator);
                return linkNavigator;
            }
            default: {
                LinkNavigator linkNavigator = (LinkNavigator) ((DependenciesComponent) component).linkNavigatorProvider.get();
                Preconditions.checkNotNullFromProvides(linkNavigator);
                return linkNavigator;
            }
        }
    }

    /**
     * getClass() on the component throws NullPointerException when dependency is null. The
     * dispatchers result itself is not null-checked here.
     */
    public final SchedulerProvider provideAnalytics() {
        int i = this.id;
        DependenciesComponent component = this.dependency;
        switch (i) {
            case 4: {
                ((DependenciesComponent) component).getClass();
                return DispatchersModule.provideDispatchers();
            }
            default: {
                ((DependenciesComponent) component).getClass();
                return DispatchersModule.provideDispatchers();
            }
        }
    }

    /**
     * All three branches read networkObserverProvider, so ids 2, 10 and 14 yield the same kind of
     * object.
     */
    public final NetworkObserver provideRepository() {
        int i = this.id;
        DependenciesComponent component = this.dependency;
        switch (i) {
            case 2: {
                NetworkObserver networkObserver = (NetworkObserver) ((DependenciesComponent) component).networkObserverProvider.get();
                Preconditions.checkNotNullFromProvides(networkObserver);
                return networkObserver;
            }
            case 10: {
                NetworkObserver networkObserver = (NetworkObserver) ((DependenciesComponent) component).networkObserverProvider.get();
                Preconditions.checkNotNullFromProvides(networkObserver);
                return networkObserver;
            }
            default: {
                NetworkObserver networkObserver = (NetworkObserver) ((DependenciesComponent) component).networkObserverProvider.get();
                Preconditions.checkNotNullFromProvides(networkObserver);
                return networkObserver;
            }
        }
    }

    /**
     * Returns the component's themesRepository(), null-checked before it is returned.
     */
    public final KeyboardThemesRepository provideSearchWidget() {
        int i = this.id;
        DependenciesComponent component = this.dependency;
        switch (i) {
            case 8: {
                KeyboardThemesRepository repository = ((DependenciesComponent) component).themesRepository();
                Preconditions.checkNotNullFromProvides(repository);
                return repository;
            }
            default: {
                KeyboardThemesRepository repository = ((DependenciesComponent) component).themesRepository();
                Preconditions.checkNotNullFromProvides(repository);
                return repository;
            }
        }
    }

    @Override
    public final Object get() {
        int i = this.id;
        DependenciesComponent component = this.dependency;
        switch (i) {
            case 0:
                return provideAppSettings();
            case 1:
                return provideConfig();
            case 2:
                return provideRepository();
            case 3:
                // Id 3 builds a new SdkComponent on every call around the current NetworkObserver,
                // which is not null-checked first.
                return new SdkComponent((NetworkObserver) ((DependenciesComponent) component).networkObserverProvider.get());
            case 4:
                return provideAnalytics();
            case 5:
                return provideSettings();
            case 6:
                return provideContext();
            case 7: {
                ((DependenciesComponent) component).getClass();
                // Id 7 calls a static factory; the component is only touched to null-check it.
                return ServiceFactory.provideMainHandler();
            }
            case 8:
                return provideSearchWidget();
/* LEFT OUT: core.ComponentHolder (id 9) is not written; nothing in the build asks for id 9
            case 9: {
                // Id 9 is null-checked here just like the provide methods.
                ComponentHolder componentHolder = (ComponentHolder) ((DependenciesComponent) component).componentProvider.get();
                Preconditions.checkNotNullFromProvides(componentHolder);
                return componentHolder;
            }
LEFT OUT end */
            case 10:
                return provideRepository();
            case 11:
                return provideAnalytics();
            case 12:
                return provideContext();
            case 13:
                return provideConfig();
            case 14:
                return provideRepository();
            case 15:
                return provideSettings();
            case 16:
                return provideContext();
            case 17: {
                ((DependenciesComponent) component).getClass();
                // Id 17 returns a fresh interceptor per call. Level NONE means it logs no request
                // or response data.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                return loggingInterceptor;
            }
            case 18:
                return provideSearchWidget();
            default:
                // Reached by id 9 and by every id outside 0 to 18.
                return provideAppSettings();
        }
    }
}
