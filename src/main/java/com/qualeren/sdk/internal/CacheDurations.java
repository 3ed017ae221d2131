package com.qualeren.sdk.internal;

import datetime.TimeSpan;

public abstract class CacheDurations {
    /**
     * Default lifetime of ten minutes.
     */
    public static final TimeSpan defaultDuration = TimeSpan.ofMinutes(10L);
}
