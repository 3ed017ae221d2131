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
    /** How many words the strip offers for the word being typed (the settings panel's picker). */
    public static final String PREF_SUGGESTION_COUNT = "suggestion_count";
    /** Added to the keyboard's height, in dp, negative to lower it (the settings panel's number field). */
    public static final String PREF_KEYBOARD_HEIGHT_OFFSET = "keyboard_height_offset";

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
