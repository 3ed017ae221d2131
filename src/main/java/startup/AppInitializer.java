package startup;

/**
 * The companion of app.analytics2.AnalyticsEvent (AnalyticsEvent.DEFAULT_CONFIG), a kind-switch
 * class; the event factories its callers use are added with them.
 */
public final class AppInitializer {
    public final int kind;
    public final int flags;

    public AppInitializer(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

}
