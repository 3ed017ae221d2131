package app.di2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ContextHolder from the application's context (the same binding as app.di2.ServiceFactory
 * index 0, whose create() ActivityComponent names under this class).
 */
public final class DataSourceFactory implements Factory<ContextHolder> {
    public final Provider contextProvider;

    public DataSourceFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DataSourceFactory create(Provider contextProvider) {
        return new DataSourceFactory(contextProvider);
    }

    @Override
    public ContextHolder get() {
        return new ContextHolder((Context) contextProvider.get());
    }
}
