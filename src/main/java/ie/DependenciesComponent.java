package ie;

import android.content.Context;

import analytics.Analytics;

import dagger.internal.DoubleCheck;

import events.AdClickedListener;

import javax.inject.Provider;

import theme.KeyboardThemesRepository;

/**
 * The app's dependencies component: the application context and one provider per shared part.
 * ub.AppInitializer builds it once, fills the providers and sets db.SdkHolder.privateInstance.
 * The callers cast what a provider hands out to the type they expect.
 */
public class DependenciesComponent implements core.api.CoreComponent, services.ServiceHost, component.Component {
    public final Context context;
    public Provider analytics;
    public Provider keyboardThemesRepoProvider;
    public Provider networkObserverProvider;
    public Provider linkNavigatorProvider;
    public Provider featureSettingsProvider;
    public Provider sdkConfigProvider;
    public Provider dispatcherProvider;
    public Provider jsonAdapterFactory;
    public Provider threadPool;
    public Provider pickerItemBindingProvider;
    public Provider activeItemStylesProvider;
    public Provider coreDependenciesProvider;
    // The app's one set of advert click listeners: the adverts SDK tells it of clicks and screens
    // register on it.
    public Provider<AdClickedListener> adClickedListenerProvider = DoubleCheck.provider(AdClickedListener::new);
    // Listeners of the SDK's sync-running and content-present flags (the home screen keeps both).
    public final StatusListeners syncStatus = new StatusListeners();
    public final StatusListeners contentStatus = new StatusListeners();

    public DependenciesComponent(Context context) {
        this.context = context;
    }

    /** The application context, under the name the social hub button reads it by. */
    public final Context getAppContext() {
        return this.context;
    }

    public final Analytics analytics() {
        return (Analytics) this.analytics.get();
    }

    /** The keyboard's activation state that the activation screens read (the session manager over this context). */
    public final session.SessionManager pickerItemBinding() {
        session.SessionManager manager = session.SessionManager.instance;
        manager.attach(this.context);
        return manager;
    }

    public final KeyboardThemesRepository themesRepository() {
        return (KeyboardThemesRepository) this.keyboardThemesRepoProvider.get();
    }

    /** The toolbar's colours and icons, from the selected keyboard theme. */
    public final com.qualeren.keyboard.framework.toolbar.ToolbarTheme theme() {
        return new com.qualeren.keyboard.framework.toolbar.ToolbarTheme(this.context, themesRepository());
    }

    /** Opens and shares links (the keyboard's link buttons, the home tab's shop and news). */
    public final app.keyboard.callbacks.LinkNavigator linkNavigator() {
        return (app.keyboard.callbacks.LinkNavigator) this.linkNavigatorProvider.get();
    }
}
