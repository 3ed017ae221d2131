/*
 * Records an analytics property only once per key: it looks in the tracker's shared preferences
 * for a string under the key's preference name and calls the producer only when none is stored.
 * The analytics field gets no value in the constructor, so it must be assigned before sendIfAbsent
 * runs, or the call throws an uninitialized-property exception. The casts also require that value
 * to be an AnalyticsTracker.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualeren.sdk.MochaSdkConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import analytics.Analytics;

public final class AnalyticsReporter {

    public final Context context;
    public final MochaSdkConfig config;
    public Analytics analytics;

    public AnalyticsReporter(Context context, MochaSdkConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "monetizationConfig");

        this.context = context;
        this.config = config;
    }

    /**
     * The producer runs only when no string is stored, so its cost is skipped once one exists. A
     * stored string blocks sending even if it is empty.
     */
    public final void sendIfAbsent(String key, Function0 producer) {
        Analytics analytics = this.analytics;
        AnalyticsTracker tracker;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }

        tracker = (AnalyticsTracker) analytics;
        String prefKey = AnalyticsTracker.preferenceKey(key);
        SharedPreferences prefs = tracker.preferences;
        if (prefs.getString(prefKey, null) == null) {
            Analytics a = this.analytics;
            if (a == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }

            String value = (String) producer.invoke();
            tracker = (AnalyticsTracker) a;
            tracker.recordProperty(key, value);
        }
    }
}
