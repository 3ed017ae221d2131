package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.Analytics;

import app.analytics2.AnalyticsEvent;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's Analytics: hands each event and user property to every registered tracker (log,
 * Datadog...). Recorded user properties are kept in preferences, so a property can be sent once.
 */
public final class AnalyticsTracker implements Analytics {
    public final SharedPreferences preferences;
    public final CopyOnWriteArrayList<app.analytics2.AnalyticsTracker> listeners = new CopyOnWriteArrayList<>();

    public AnalyticsTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("mocha_analytics", Context.MODE_PRIVATE);
    }

    /**
     * The preference under which a recorded user property is stored.
     */
    public static String preferenceKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return "user_property_" + key;
    }

    public final void addListener(app.analytics2.AnalyticsTracker listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.addIfAbsent(listener);
    }

    /**
     * Every tracker sends what it gets at once, so immediate asks for nothing more.
     */
    @Override
    public final void track(AnalyticsEvent event, boolean immediate) {
        Intrinsics.checkNotNullParameter(event, "event");
        for (app.analytics2.AnalyticsTracker listener : this.listeners) {
            listener.trackEvent(event);
        }
    }

    public final void recordProperty(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.preferences.edit().putString(preferenceKey(name), value).apply();
        for (app.analytics2.AnalyticsTracker listener : this.listeners) {
            listener.setUserProperty(name, value);
        }
    }
}
