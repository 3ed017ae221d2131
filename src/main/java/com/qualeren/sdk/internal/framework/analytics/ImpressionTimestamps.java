package com.qualeren.sdk.internal.framework.analytics;

import java.util.LinkedHashMap;

/**
 * When each uid's impression was last recorded (epoch millis), for AnalyticsTracker's
 * once-a-minute limit.
 */
public final class ImpressionTimestamps {
    public final LinkedHashMap timestamps = new LinkedHashMap();
}
