package com.qualeren.sdk.sync;

import app.analytics2.AnalyticsTracker;
import app.analytics2.LogAnalyticsTracker;

import com.qualeren.sdk.internal.framework.data.AppPreferences;

/**
 * What the sync keeps between runs in the SDK preferences: stored values by key (the "KEY-sync"
 * refs, the client config) and when each one last synced ("KEY-sync-time"). Sync errors go to the
 * tracker.
 */
public final class SyncStore {
    public final AppPreferences preferences;
    public final AnalyticsTracker tracker = new LogAnalyticsTracker();

    public SyncStore(AppPreferences preferences) {
        this.preferences = preferences;
    }

    /** The stored value of the key, or null. */
    public final String find(String key) {
        return preferences.getString(key);
    }

    /** When the key ("TYPE-sync") was last synced, in epoch millis, or null if never. */
    public final Long getLastSync(String key) {
        String time = preferences.getString(key + "-time");
        return time != null ? Long.valueOf(time) : null;
    }

    /** Records that the key ("TYPE-sync") synced now. */
    public final void recordSync(String key) {
        preferences.putString(key + "-time", String.valueOf(System.currentTimeMillis()));
    }
}
