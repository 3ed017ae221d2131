package com.qualeren.sdk.internal;

import datetime.TimeSpan;

public final class CacheSettings {
    public final int maxEntries = 10;
    /**
     * Holds at most 10 entries, each kept for 24 hours.
     */
    public final TimeSpan ttl = TimeSpan.ofHours(24L);
}
