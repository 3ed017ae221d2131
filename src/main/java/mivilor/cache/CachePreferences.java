/*
 * Stores a single long value, the cache expiry time, in its own SharedPreferences file.
 */
package mivilor.cache;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class CachePreferences {
    public final SharedPreferences preferences;

    public CachePreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("social_hub_preferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
    }

    public long getCacheExpiryTime() {
        // If no expiry time was ever saved, this returns 0.
        return preferences.getLong("cache_expiry_time", 0L);
    }

    public void setCacheExpiryTime(long time) {
        // apply writes to disk in the background, but the new value is visible to
        // getCacheExpiryTime straight away.
        preferences.edit().putLong("cache_expiry_time", time).apply();
    }
}
