package support;

import javax.inject.Provider;

import ud.LazyProvider;

/**
 * ud.LazyProvider, the two-input factory, under the name app.di.ServiceGraph uses: combine is its
 * kind 1 (the message presenter), merge its kind 2 (the error-message handler).
 */
public final class ProviderCombiner extends LazyProvider {
    public ProviderCombiner(Provider first, Provider second, int kind) {
        super(first, second, kind);
    }

    public static ProviderCombiner combine(Provider contextProvider, Provider handlerProvider) {
        return new ProviderCombiner(contextProvider, handlerProvider, 1);
    }

    public static ProviderCombiner merge(Provider messagePresenterProvider, Provider messageCreatorProvider) {
        return new ProviderCombiner(messagePresenterProvider, messageCreatorProvider, 2);
    }
}
