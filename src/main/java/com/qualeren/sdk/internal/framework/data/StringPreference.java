package com.qualeren.sdk.internal.framework.data;

import android.content.SharedPreferences;

/**
 * One string value of the SDK preferences under a fixed key; null while nothing is stored.
 */
public final class StringPreference {
    public final SharedPreferences sharedPreferences;
    public final String key;

    public StringPreference(SharedPreferences sharedPreferences, String key) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
    }

    /** Nothing to load ahead: the value is read from the preferences on each get. */
    public final void initialize() {
    }

    public final String get() {
        return sharedPreferences.getString(key, null);
    }

    /** Stores the value; null removes it. */
    public final void set(String newValue) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (newValue == null) {
            editor.remove(key);
        } else {
            editor.putString(key, newValue);
        }
        editor.apply();
    }
}
