package startup;

import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;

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

    /**
     * An action event: its name, the screen it happened on and an optional value and extra. The
     * last argument is the Kotlin default-arguments mask of the callers (value 4, extra 8), whose
     * defaults are null.
     */
    public static AnalyticsEvent createEvent(AppInitializer companion, String name, AnalyticsConstants location, String value, String extra, int defaults) {
        AnalyticsEvent event = new AnalyticsEvent(name, 0);
        event.putString("screen_name", location.name);
        if (location.type != null) {
            event.putString("screen_type", location.type);
        }
        if ((defaults & 4) == 0 && value != null) {
            event.putString("value", value);
        }
        if ((defaults & 8) == 0 && extra != null) {
            event.putString("extra", extra);
        }
        return event;
    }
}
