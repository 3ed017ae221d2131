package startup;

import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;
import app.events.AnalyticsEvents;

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

    /** A click on [location] (AnalyticsEvents.create, the same mask of value and index). */
    public static AnalyticsEvent createClick$default(AppInitializer companion, String name, AnalyticsConstants location, String value, Integer index, int defaults) {
        return AnalyticsEvents.create(companion, name, location, value, index, defaults);
    }

    /** A click on a link shown at [location]: its url as the value, the row's index. */
    public static AnalyticsEvent createLinkClick(String name, AnalyticsConstants location, String url, int index) {
        return AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, name, location, url, index, 0);
    }

    /** [location] was shown (AnalyticsEvents.forScreen). */
    public static AnalyticsEvent createImpression(AnalyticsConstants location, String value) {
        return AnalyticsEvents.forScreen(location, value);
    }
}
