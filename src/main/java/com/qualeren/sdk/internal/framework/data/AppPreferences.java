package com.qualeren.sdk.internal.framework.data;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

/**
 * The SDK's own preferences ("mocha_preferences"): plain string values by key (the stored client
 * config, sync refs such as "client_config-sync", the API key) plus the Moshi used to read JSON
 * values.
 */
public final class AppPreferences {
    public final Moshi moshi;
    public final SharedPreferences sharedPreferences;
    /** The search widget's private-search flag (stored negated, see SearchViewModel). */
    public final BooleanPreference personalisedSearchPreference;
    /** The widget's dark state, written by SearchStateReceiver from the UI_MODE_NIGHT broadcast. */
    public final BooleanPreference darkMode;
    /** Told the key of each preference that changes (the shop's settings listener, for one). */
    public final java.util.List<SettingsListener> changeListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Held here: the preferences keep their listeners only weakly. */
    private final SharedPreferences.OnSharedPreferenceChangeListener changeDispatcher = (preferences, key) -> {
        if (key != null) {
            for (SettingsListener listener : changeListeners) {
                listener.onSettingChanged(key);
            }
        }
    };

    public AppPreferences(Moshi moshi, SharedPreferences sharedPreferences) {
        this.moshi = moshi;
        this.sharedPreferences = sharedPreferences;
        this.personalisedSearchPreference = new BooleanPreference(sharedPreferences, "personalised_search");
        this.darkMode = new BooleanPreference(sharedPreferences, "search_dark_mode");
        sharedPreferences.registerOnSharedPreferenceChangeListener(changeDispatcher);
    }

    /** The stored value, or null when the key was never written. */
    public final String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    /** Stores the value; a null value removes the key. */
    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }
}
