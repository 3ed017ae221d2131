/*
 * Wraps one Analytics instance; passing null makes the constructor throw through
 * checkNotNullParameter before the field is set.
 */
package analytics;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsHolder {
    @NotNull
    public final Analytics analytics;

    public AnalyticsHolder(@NotNull Analytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
    }
}
