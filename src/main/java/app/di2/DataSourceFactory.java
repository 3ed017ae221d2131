package app.di2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ContextHolder from the application's context (the binding of ServiceFactory index 0,
 * which is not in the build yet).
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
