package wn;

import app.di4.ServiceFactory;

/**
 * The current time as a provider (ServiceFactory kind 1), which the main app's date formatter
 * (app.keyboard.callbacks.AppEnvironment) reads.
 */
public final class ServiceFactories {
    public static final ServiceFactory storeFactory = new ServiceFactory(1);

    private ServiceFactories() {
    }
}
