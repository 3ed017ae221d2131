package config;

/**
 * A kind-switch class (kind, flags) like the build's other merged companions (startup.AppInitializer):
 * app.home.nav.AppConstants keeps kind 12, whose field the home screen's settings provider
 * (app.di4.ServiceFactory kind 11) reads before it makes a HomeScreenConfig.
 */
public final class ScreenConfig {
    public final int kind;
    public final int flags;

    public ScreenConfig(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
