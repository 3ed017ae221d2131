package app.hub;

import kotlin.jvm.internal.Intrinsics;

import mivilor.cache.ItemCache;

/**
 * The social hub button's services (ud.LazyProvider kind 7): the hub API's client settings and the
 * feed's cache in mivilor.db.
 */
public final class MiviLorRepoFactory {
    public final HubNetworkSetup config;
    public final ItemCache cache;

    public MiviLorRepoFactory(HubNetworkSetup config, ItemCache cache) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.config = config;
        this.cache = cache;
    }
}
