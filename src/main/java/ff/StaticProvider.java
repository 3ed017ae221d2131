package ff;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

import mivilor.cache.ItemEntityAdapter;

/**
 * A provider of a fixed dependency (da.StaticProviders holds the instances): kind 0, the IO
 * dispatcher that the live-score socket service runs on; kind 1, the social hub cache's column
 * adapter (a new one at each get()).
 */
public final class StaticProvider implements Provider {
    public final int kind;

    public StaticProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (this.kind == 1) {
            return new ItemEntityAdapter();
        }
        return Dispatchers.getIO();
    }
}
