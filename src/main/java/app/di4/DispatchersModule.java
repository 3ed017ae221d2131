/*
 * Static factory that returns a DispatcherProvider built with kind 1.
 */
package app.di4;

import javax.inject.Provider;

public abstract class DispatchersModule implements Provider {
    public static DispatcherProvider provideDispatchers() {
        return new DispatcherProvider(1);
    }
}
