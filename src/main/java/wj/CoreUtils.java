package wj;

import app.di4.ServiceFactory;

/**
 * Providers that the main app's component reads: a new home screen config (ServiceFactory kind 11)
 * and the app's analytics (kind 0).
 */
public final class CoreUtils {
    public static final ServiceFactory schedulersFactory = new ServiceFactory(11);

    public static final ServiceFactory dispatcherFactory = new ServiceFactory(0);

    private CoreUtils() {
    }
}
