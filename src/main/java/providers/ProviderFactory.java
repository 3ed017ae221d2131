package providers;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Wraps a provider so that what it gives is made once and then shared (dagger's DoubleCheck). */
public final class ProviderFactory {
    private ProviderFactory() {
    }

    public static Provider create(Provider provider) {
        return DoubleCheck.provider(provider);
    }
}
