package repository;

import app.di2.ProviderFactory;

import javax.inject.Provider;

/**
 * app.di2.ProviderFactory, the factory of the error-message creator over the app's context, under
 * the name app.di.ServiceGraph uses.
 */
public final class RepositoryFactory extends ProviderFactory {
    public RepositoryFactory(Provider contextProvider) {
        super(contextProvider);
    }

    public static RepositoryFactory create(Provider contextProvider) {
        return new RepositoryFactory(contextProvider);
    }
}
