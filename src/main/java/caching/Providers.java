package caching;

import dagger.internal.DoubleCheck;

import injection.InstanceProvider;

import javax.inject.Provider;

/** Scoped providers for the AI text graph (app.di5.AppComponentImpl). */
public final class Providers {
    private Providers() {
    }

    /** The delegate's object, made on the first get() and handed out again after (DoubleCheck). */
    public static <T> InstanceProvider<T> provider(Provider<T> delegate) {
        Provider<T> scoped = DoubleCheck.provider(delegate);
        return scoped::get;
    }
}
