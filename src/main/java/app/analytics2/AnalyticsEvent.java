/*
 * Represents an analytics event: a name, an integer level, and an insertion-ordered map of
 * parameters filled through the put methods. The static create builds a level-0 event that carries
 * a single string parameter under the key value.
 */
package app.analytics2;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import startup.AppInitializer;

public final class AnalyticsEvent {
    public static final AppInitializer DEFAULT_CONFIG = new AppInitializer(27, 0);
    /** The same companion, under the name Java callers of the Kotlin class use. */
    public static final AppInitializer Companion = DEFAULT_CONFIG;
    public final String eventName;
    public final int level;
    /**
     * LinkedHashMap keeps parameters in the order they were put, which is also the order toString
     * and the logging tracker print them. Putting an existing key again replaces its value but
     * keeps its original position.
     */
    public final LinkedHashMap params;

    public AnalyticsEvent(String eventName, int level) {
        this.eventName = eventName;
        this.level = level;
        this.params = new LinkedHashMap();
    }

    /**
     * The int value comes first and the key second, the opposite order to putString. Callers must
     * not swap them.
     */
    public final void putInt(int v, String key) {
        Intrinsics.checkNotNullParameter(key, "name");
        Integer value = v;
        this.params.put(key, value);
    }

    public final void putString(String key, String v) {
        Intrinsics.checkNotNullParameter(key, "name");
        Intrinsics.checkNotNullParameter(v, "value");
        this.params.put(key, v);
    }

    /** An event of [name] with its value. */
    public static AnalyticsEvent create(AnalyticsEventName name, String value) {
        AnalyticsEvent event = new AnalyticsEvent(name.eventName, 0);
        event.putString("value", value);
        return event;
    }

    @Override
    public final String toString() {
        LinkedHashMap eventParams = this.params;
        return "Event(name=" + this.eventName + ", params=" + eventParams + ")";
    }
}
