/*
 * Holds one Analytics instance and rejects a null one at construction through the Kotlin parameter
 * check.
 */
package app.ui.bindings;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

public final class ChatAnalyticsHolder {
    public final Analytics analytics;

    public ChatAnalyticsHolder(Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }
}
