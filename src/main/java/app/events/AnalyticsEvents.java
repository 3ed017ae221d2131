package app.events;

import app.analytics2.AnalyticsConstants;
import app.analytics2.AnalyticsEvent;

import startup.AppInitializer;

/**
 * Factories of analytics events, called on AnalyticsEvent's companion (AnalyticsEvent.DEFAULT_CONFIG).
 */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    /**
     * An action event: its name, the screen it happened on and an optional value and index (the
     * clicked row's position). The last argument is the Kotlin default-arguments mask of the callers
     * (value 4, index 8), whose defaults are null.
     */
    public static AnalyticsEvent create(AppInitializer companion, String name, AnalyticsConstants location, String value, Integer index, int defaults) {
        AnalyticsEvent event = new AnalyticsEvent(name, 0);
        event.putString("screen_name", location.name);
        if (location.type != null) {
            event.putString("screen_type", location.type);
        }
        if ((defaults & 4) == 0 && value != null) {
            event.putString("value", value);
        }
        if ((defaults & 8) == 0 && index != null) {
            event.putInt(index, "index");
        }
        return event;
    }

    /** A screen event: the screen shown and an optional value. */
    public static AnalyticsEvent forScreen(AnalyticsConstants screen, String value) {
        AnalyticsEvent event = new AnalyticsEvent("screen", 0);
        event.putString("screen_name", screen.name);
        if (screen.type != null) {
            event.putString("screen_type", screen.type);
        }
        if (value != null) {
            event.putString("value", value);
        }
        return event;
    }
}
