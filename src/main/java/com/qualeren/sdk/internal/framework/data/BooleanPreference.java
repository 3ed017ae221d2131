package com.qualeren.sdk.internal.framework.data;

import android.content.SharedPreferences;

/**
 * One boolean value of the SDK preferences under a fixed key; null while nothing is stored.
 */
public final class BooleanPreference {
    public final SharedPreferences sharedPreferences;
    public final String key;

    public BooleanPreference(SharedPreferences sharedPreferences, String key) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
    }

    /** Nothing to load ahead: the value is read from the preferences on each get. */
    public final void initialize() {
    }

    public final Boolean get() {
        return sharedPreferences.contains(key) ? sharedPreferences.getBoolean(key, false) : null;
    }

    /** Stores the value; null removes it. */
    public final void set(Boolean newValue) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (newValue == null) {
            editor.remove(key);
        } else {
            editor.putBoolean(key, newValue);
        }
        editor.apply();
    }
}
