/*
 * Cache limits of 10 entries and a 24-hour time to live.
 */
package com.qualeren.sdk.internal;

import org.threeten.bp.Duration;

public final class CacheSettings {
    public final int maxEntries = 10;
    public final Duration ttl = Duration.ofHours(24L);
}
