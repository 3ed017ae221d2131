/*
 * A get call takes the provider's value, casts it to Context and wraps it in a ContextHolder;
 * create only calls the constructor.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory of the error-message creator (ContextHolder) over the app's context. */
public class ProviderFactory implements Factory {
    public final Provider contextProvider;

    public ProviderFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ProviderFactory create(Provider contextProvider) {
        return new ProviderFactory(contextProvider);
    }

    @Override
    public final Object get() {
        // No instance is kept, so each get call returns a different holder.
        return new ContextHolder((Context) this.contextProvider.get());
    }
}
