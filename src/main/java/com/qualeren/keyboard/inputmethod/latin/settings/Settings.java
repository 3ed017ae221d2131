package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;

/**
 * Holds the settings of the keyboard for the field being edited, read again from the default
 * preferences each time input starts in a field.
 */
public final class Settings {
    public static final String PREF_SHOW_SUGGESTIONS = "show_suggestions";

    private static final Settings sInstance = new Settings();
    private SettingsValues mSettingsValues = new SettingsValues(null, new InputAttributes(null));

    private Settings() {
    }

    public static Settings getInstance() {
        return sInstance;
    }

    public SettingsValues getCurrent() {
        return mSettingsValues;
    }

    public void loadSettings(Context context, EditorInfo editorInfo) {
        mSettingsValues = new SettingsValues(PreferenceManager.getDefaultSharedPreferences(context),
                new InputAttributes(editorInfo));
    }
}
