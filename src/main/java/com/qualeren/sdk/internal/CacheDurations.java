/*
 * Shared default cache lifetime of ten minutes.
 */
package com.qualeren.sdk.internal;

import org.threeten.bp.Duration;

public abstract class CacheDurations {
    public static final Duration defaultDuration = Duration.ofMinutes(10L);
}
