/*
 * Counts clicks and impressions per uid by launching background actions that update the analytics
 * table reached through the database proxy. Clicks are always launched. Impressions are throttled
 * in memory through the timestamp map held by ImpressionTimestamps: that map keeps the last
 * accepted time for each uid, and any repeat within 60 seconds is dropped before any database work
 * starts.
 */
package com.qualeren.sdk.internal.framework.analytics;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import timber.log.Timber;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import wn.ViewHelper;

public final class AnalyticsTracker {
    public final DatabaseHolder proxy;
    /**
     * The throttle map lives only on this tracker instance, so a new tracker starts with no
     * history and accepts the first impression for every uid.
     */
    public final ImpressionTimestamps throttle;

    public AnalyticsTracker(DatabaseHolder proxy) {
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        this.proxy = proxy;
        this.throttle = new ImpressionTimestamps();
    }

    public final void trackClick(String id, String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Timber.d("track %s", uid);
        // The click action takes no throttle check and is launched with a null continuation; id
        // may be null, but uid must not be.
        ViewHelper.launch(new RecordClickAction(this, uid, id, null), null);
    }

    public final void trackImpression(String id, String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Timber.d("track %s", uid);
        ImpressionTimestamps throttle2 = this.throttle;
        throttle2.getClass();
        LinkedHashMap timestamps = throttle2.timestamps;
        Long lastTime = (Long) timestamps.get(uid);
        ZoneOffset zone = ZoneOffset.UTC;
        Clock c = Clock.systemUTC();
        Intrinsics.checkNotNullParameter(zone, "zone");
        Clock d = Clock.system(zone);
        // The current time is taken as a UTC instant and turned into epoch milliseconds for
        // comparison with the stored timestamps.
        Instant ofLocal = LocalDateTime.now(d).toInstant(zone);
        long millis = ofLocal.toEpochMilli();
        // An impression for the same uid is recorded at most once per minute.
        boolean ok = true;
        // Example: with the last accepted impression at 1,000,000 ms, a call at 1,059,999 ms is
        // 59,999 ms later and is dropped, while a call at 1,060,000 ms is accepted.
        if (lastTime != null && millis - lastTime.longValue() < 60000) {
            ok = false;
        }
        if (ok) {
            // The timestamp is stored only for accepted impressions, so the 60 second window
            // counts from the last recorded impression, not from the last attempt.
            timestamps.put(uid, Long.valueOf(millis));
        }
        if (ok) {
            ViewHelper.launch(new RecordImpressionAction(this, uid, id, null), null);
        }
    }
}
