package hub;

import app.ime.ViewsHandler;
import app.keyboard.callbacks.LinkNavigator;

import javax.inject.Provider;

/**
 * The social hub's provider in app.di.ServiceGraph, over the app's and the keyboard's parts: the
 * error handler, the schedulers, the hub's themed parts, the link navigator, the network observer,
 * the keyboard's lifecycle and views, the hub's clock, the context, the keys, the navigator, the
 * analytics, the editor and the keyboard's analytics. The hub button takes the keyboard's views
 * handler (the panel shows in the keyboard's place) and the link navigator (a card's link opens
 * through it) from it as HubParts; the panel reads the others from the button.
 */
public final class HubProvider implements Provider<HubParts> {
    public final Provider errorHandler;
    public final Provider schedulers;
    public final Provider themedParts;
    public final Provider linkNavigator;
    public final Provider networkObserver;
    public final Provider lifecycleOwner;
    public final Provider viewsHandler;
    public final Provider clock;
    public final Provider context;
    public final Provider keysHandler;
    public final Provider navigator;
    public final Provider analytics;
    public final Provider editor;
    public final Provider keyboardAnalytics;

    public HubProvider(Provider errorHandler, Provider schedulers, Provider themedParts, Provider linkNavigator,
            Provider networkObserver, Provider lifecycleOwner, Provider viewsHandler, Provider clock, Provider context,
            Provider keysHandler, Provider navigator, Provider analytics, Provider editor, Provider keyboardAnalytics) {
        this.errorHandler = errorHandler;
        this.schedulers = schedulers;
        this.themedParts = themedParts;
        this.linkNavigator = linkNavigator;
        this.networkObserver = networkObserver;
        this.lifecycleOwner = lifecycleOwner;
        this.viewsHandler = viewsHandler;
        this.clock = clock;
        this.context = context;
        this.keysHandler = keysHandler;
        this.navigator = navigator;
        this.analytics = analytics;
        this.editor = editor;
        this.keyboardAnalytics = keyboardAnalytics;
    }

    @Override
    public final HubParts get() {
        return new HubParts((ViewsHandler) this.viewsHandler.get(), (LinkNavigator) this.linkNavigator.get());
    }
}
