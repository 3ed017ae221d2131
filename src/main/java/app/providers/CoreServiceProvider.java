/*
 * Supplies core dependencies by integer id. get() switches on the id fixed at construction and
 * either builds a small object itself or delegates to one of six helper methods that read from the
 * wrapped component. Every read casts the component to DependenciesComponent, so a component of
 * another CoreComponent type fails with ClassCastException on first use. Several ids map to the
 * same kind of value; for example, ids 1, 4, 7, 15, 22 and 25 all yield the context. No field
 * changes after construction, and each get() call reads or builds its value afresh.
 */
package app.providers;

import analytics.Analytics;

import android.content.Context;
import android.os.Handler;

import app.di4.DispatchersModule;
import app.di4.ServiceFactory;

import app.keyboard.callbacks.SchedulerProvider;
import app.keyboard.callbacks.SdkComponent;

import app.network.NetworkObserver;

import app.theme.ActiveItemStyles;

import dagger.internal.Preconditions;

import core.api.CoreComponent;

/* LEFT OUT: core.di.CoreDependencies (id 10) is not written; nothing in the build asks for id 10
import core.di.CoreDependencies;
LEFT OUT end */
import ie.DependenciesComponent;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import theme.KeyboardThemesRepository;

public final class CoreServiceProvider implements Provider {
    /**
     * Set once in the constructor and read by get() and by every helper; it fixes which value this
     * instance returns for its whole life.
     */
    public final int id;
    /**
     * Held as CoreComponent but always cast to DependenciesComponent before use; it is not
     * null-checked here, so a null component fails with NullPointerException when it is first
     * read.
     */
    public final CoreComponent component;

    public CoreServiceProvider(CoreComponent component, int id) {
        this.id = id;
        this.component = component;
    }

    /**
     * Returns the component's context field after a Dagger null check; all six branches are
     * identical, so the id does not change the result.
     */
    public final Context context() {
        int id = this.id;
        CoreComponent component = this.component;
        switch (id) {
            case 1:
                {
                    Context context = ((DependenciesComponent) component).context;
                    // Throws NullPointerException if the component's context field is null, rather
                    // than passing null on to a dependent.
                    Preconditions.checkNotNullFromProvides(context);
                    return context;
                }
            case 4:
                {
                    Context context = ((DependenciesComponent) component).context;
                    Preconditions.checkNotNullFromProvides(context);
                    return context;
                }
            case 7:
                {
                    Context context = ((DependenciesComponent) component).context;
                    Preconditions.checkNotNullFromProvides(context);
                    return context;
                }
            case 15:
                {
                    Context context = ((DependenciesComponent) component).context;
                    Preconditions.checkNotNullFromProvides(context);
                    return context;
                }
            case 22:
                {
                    Context context = ((DependenciesComponent) component).context;
                    Preconditions.checkNotNullFromProvides(context);
                    return context;
                }
            default:
                {
                    Context context = ((DependenciesComponent) component).context;
                    Preconditions.checkNotNullFromProvides(context);
                    return context;
                }
        }
    }

    /**
     * Returns ServiceFactory.provideMainHandler(); every branch makes the same call, so the id
     * does not change the result.
     */
    public final Handler getHandler() {
        int id = this.id;
        CoreComponent component = this.component;
        switch (id) {
            case 2:
                {
                    ((DependenciesComponent) component).getClass();
                    // The getClass() call just above throws NullPointerException on a null
                    // component, even though this static call needs nothing from the component.
                    return ServiceFactory.provideMainHandler();
                }
            case 8:
                {
                    ((DependenciesComponent) component).getClass();
                    return ServiceFactory.provideMainHandler();
                }
            case 16:
                {
                    ((DependenciesComponent) component).getClass();
                    return ServiceFactory.provideMainHandler();
                }
            default:
                {
                    ((DependenciesComponent) component).getClass();
                    return ServiceFactory.provideMainHandler();
                }
        }
    }

    /**
     * Returns the component's Analytics value from analytics(), rejecting null; every branch is
     * the same.
     */
    public final Analytics getPreferences() {
        int id = this.id;
        CoreComponent component = this.component;
        switch (id) {
            case 0:
                {
                    Analytics analytics = ((DependenciesComponent) component).analytics();
                    Preconditions.checkNotNullFromProvides(analytics);
                    return analytics;
                }
            case 6:
                {
                    Analytics analytics = ((DependenciesComponent) component).analytics();
                    Preconditions.checkNotNullFromProvides(analytics);
                    return analytics;
                }
            case 14:
                {
                    Analytics analytics = ((DependenciesComponent) component).analytics();
                    Preconditions.checkNotNullFromProvides(analytics);
                    return analytics;
                }
            default:
                {
                    Analytics analytics = ((DependenciesComponent) component).analytics();
                    Preconditions.checkNotNullFromProvides(analytics);
                    return analytics;
                }
        }
    }

    /**
     * Returns DispatchersModule.provideDispatchers() as the SchedulerProvider; ids 12 and 21 from
     * get() both land here with the same result.
     */
    public final SchedulerProvider schedulerProvider() {
        int id = this.id;
        CoreComponent component = this.component;
        switch (id) {
            case 12:
                {
                    ((DependenciesComponent) component).getClass();
                    return DispatchersModule.provideDispatchers();
                }
            default:
                {
                    ((DependenciesComponent) component).getClass();
                    return DispatchersModule.provideDispatchers();
                }
        }
    }

    /**
     * Reads networkObserverProvider on each call, so whether callers share one NetworkObserver
     * depends on that provider; a null result is rejected.
     */
    public final NetworkObserver getDataSource() {
        int id = this.id;
        CoreComponent component = this.component;
        switch (id) {
            case 11:
                {
                    NetworkObserver networkObserver = (NetworkObserver) ((DependenciesComponent) component).networkObserverProvider.get();
                    Preconditions.checkNotNullFromProvides(networkObserver);
                    return networkObserver;
                }
            default:
                {
                    NetworkObserver networkObserver = (NetworkObserver) ((DependenciesComponent) component).networkObserverProvider.get();
                    Preconditions.checkNotNullFromProvides(networkObserver);
                    return networkObserver;
                }
        }
    }

    /**
     * Returns the component's themesRepository(), null-checked; get() also sends every unlisted id
     * here through its default.
     */
    public final KeyboardThemesRepository themesRepository() {
        int id = this.id;
        CoreComponent component = this.component;
        switch (id) {
            case 3:
                {
                    KeyboardThemesRepository repository = ((DependenciesComponent) component).themesRepository();
                    Preconditions.checkNotNullFromProvides(repository);
                    return repository;
                }
            case 9:
                {
                    KeyboardThemesRepository repository = ((DependenciesComponent) component).themesRepository();
                    Preconditions.checkNotNullFromProvides(repository);
                    return repository;
                }
            case 18:
                {
                    KeyboardThemesRepository repository = ((DependenciesComponent) component).themesRepository();
                    Preconditions.checkNotNullFromProvides(repository);
                    return repository;
                }
            default:
                {
                    KeyboardThemesRepository repository = ((DependenciesComponent) component).themesRepository();
                    Preconditions.checkNotNullFromProvides(repository);
                    return repository;
                }
        }
    }

    /**
     * Returns the activeItemStylesProvider result with no null check, so a null from that provider
     * reaches the caller unchanged.
     */
    public final ActiveItemStyles getStorage() {
        int id = this.id;
        CoreComponent component = this.component;
        switch (id) {
            case 5:
                return (ActiveItemStyles) ((DependenciesComponent) component).activeItemStylesProvider.get();
            case 13:
                return (ActiveItemStyles) ((DependenciesComponent) component).activeItemStylesProvider.get();
            default:
                return (ActiveItemStyles) ((DependenciesComponent) component).activeItemStylesProvider.get();
        }
    }

    // The id selects which core dependency is provided.
    @Override
    public final Object get() {
        // Ids 0 to 28 are listed except 10. Id 10, negative ids and ids above 28 fall to default
        // and return the themes repository instead of failing. Ids 17, 20, 26 and 28 construct a
        // new object on every call.
        int id = this.id;
        CoreComponent component = this.component;
        switch (id) {
            case 0:
                // Ids 0, 6, 14 and 24 all yield the Analytics value.
                return getPreferences();
            case 1:
                return context();
            case 2:
                // Ids 2, 8, 16 and 27 all yield the main handler.
                return getHandler();
            case 3:
                return themesRepository();
            case 4:
                return context();
            case 5:
                // Ids 5, 13 and 23 all go to getStorage().
                return getStorage();
            case 6:
                return getPreferences();
            case 7:
                return context();
            case 8:
                return getHandler();
            case 9:
                return themesRepository();
/* LEFT OUT: core.di.CoreDependencies (id 10) is not written; nothing in the build asks for id 10
            case 10:
                {
                    // Goes through the component's own provider rather than a direct accessor,
                    // then checks the result is not null.
                    CoreDependencies coreDependencies = (CoreDependencies) ((DependenciesComponent) component).coreDependenciesProvider.get();
                    Preconditions.checkNotNullFromProvides(coreDependencies);
                    return coreDependencies;
                }
LEFT OUT end */
            case 11:
                // Ids 11 and 19 both yield the NetworkObserver.
                return getDataSource();
            case 12:
                return schedulerProvider();
            case 13:
                return getStorage();
            case 14:
                return getPreferences();
            case 15:
                return context();
            case 16:
                return getHandler();
            case 17:
                {
                    HttpLoggingInterceptor interceptor;
                    // The nested switch re-tests the same id, which is 17 here, so it always takes
                    // the first arm; both arms build an identical interceptor.
                    switch (id) {
                        case 17:
                            {
                                ((DependenciesComponent) component).getClass();
                                interceptor = new HttpLoggingInterceptor();
                                // Level NONE makes the interceptor log nothing; because each call
                                // returns a fresh instance, changing the level on one returned
                                // interceptor does not affect the others.
                                interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                                break;
                            }
                        default:
                            {
                                ((DependenciesComponent) component).getClass();
                                interceptor = new HttpLoggingInterceptor();
                                interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                                break;
                            }
                    }
                    return interceptor;
                }
            case 18:
                return themesRepository();
            case 19:
                return getDataSource();
            case 20:
                {
                    DependenciesComponent dependencies = (DependenciesComponent) component;
                    // Wraps the NetworkObserver from the component's provider in a new
                    // SdkComponent on each call; unlike getDataSource(), this path does not
                    // null-check the observer.
                    return new SdkComponent((NetworkObserver) dependencies.networkObserverProvider.get());
                }
            case 21:
                return schedulerProvider();
            case 22:
                return context();
            case 23:
                return getStorage();
            case 24:
                return getPreferences();
            case 25:
                return context();
            case 26:
                {
                    ((DependenciesComponent) component).getClass();
                    // A new Joda DateTime holds the instant of this call in the default time zone,
                    // so two get() calls for id 26 return different times.
                    return new DateTime();
                }
            case 27:
                return getHandler();
            case 28:
                {
                    HttpLoggingInterceptor interceptor;
                    // Here id is 28, so the inner switch skips case 17 and takes default; the
                    // outcome matches id 17, a new interceptor at level NONE.
                    switch (id) {
                        case 17:
                            {
                                ((DependenciesComponent) component).getClass();
                                interceptor = new HttpLoggingInterceptor();
                                interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                                break;
                            }
                        default:
                            {
                                ((DependenciesComponent) component).getClass();
                                interceptor = new HttpLoggingInterceptor();
                                interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                                break;
                            }
                    }
                    return interceptor;
                }
            default:
                return themesRepository();
        }
    }
}
