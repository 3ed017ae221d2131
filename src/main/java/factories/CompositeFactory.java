package factories;

import app.factories.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * app.factories.ServiceFactory, the three-input factory, under the name app.di.ServiceGraph uses:
 * get() builds what that factory builds for the id.
 */
public final class CompositeFactory implements Factory {
    public final ServiceFactory factory;

    public CompositeFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
        this.factory = new ServiceFactory(firstProvider, secondProvider, thirdProvider, id);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
