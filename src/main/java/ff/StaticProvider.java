package ff;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * A provider of a fixed dependency (da.StaticProviders holds the instances): kind 0, the IO
 * dispatcher that the live-score socket service runs on.
 */
public final class StaticProvider implements Provider {
    public final int kind;

    public StaticProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return Dispatchers.getIO();
    }
}
