/*
 * Provider whose kind picks the result: kind 0 gives a new MainAppInjectorFactory built on the
 * source AppComponent's parent, and every other kind returns the source DependenciesComponent's
 * context.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import p6.AppComponent;

import ie.DependenciesComponent;


public final class ComponentProvider implements javax.inject.Provider {
    public final int kind;

    public final Object source;

    public ComponentProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new MainAppInjectorFactory((AppComponent) ((AppComponent) source).parent);
            default:
                Context context = ((DependenciesComponent) source).context;
                // A null context fails here with a NullPointerException instead of being returned.
                Preconditions.checkNotNullFromProvides(context);
                return context;
        }
    }
}
