package ck;

import app.di4.ServiceFactory;

/**
 * The app's keyboard themes repository as a provider (ServiceFactory kind 2); the main app's
 * component hands it to the home feed.
 */
public final class ViewExtKt {
    public static final ServiceFactory analyticsFactory = new ServiceFactory(2);

    private ViewExtKt() {
    }
}
