package com.qualeren.sdk.internal.framework.data;

import android.content.SharedPreferences;

/**
 * One long value of the SDK preferences under a fixed key; null while nothing is stored.
 */
public final class LongPreference {
    public final SharedPreferences sharedPreferences;
    public final String key;

    public LongPreference(SharedPreferences sharedPreferences, String key) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
    }

    /** Nothing to load ahead: the value is read from the preferences on each get. */
    public final void initialize() {
    }

    public final Long get() {
        return sharedPreferences.contains(key) ? sharedPreferences.getLong(key, 0L) : null;
    }

    /** Stores the value; null removes it. */
    public final void set(Long newValue) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (newValue == null) {
            editor.remove(key);
        } else {
            editor.putLong(key, newValue);
        }
        editor.apply();
    }
}
