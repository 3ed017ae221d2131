package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.SharedPreferences;

/** The settings in force for the field being edited. */
public final class SettingsValues {
    public final InputAttributes mInputAttributes;
    /** The user's switch for the suggestion strip. */
    public final boolean mSuggestionsEnabled;

    public SettingsValues(SharedPreferences prefs, InputAttributes inputAttributes) {
        this.mInputAttributes = inputAttributes;
        this.mSuggestionsEnabled = prefs == null || prefs.getBoolean(Settings.PREF_SHOW_SUGGESTIONS, true);
    }

    public boolean isSuggestionStripVisible() {
        return mSuggestionsEnabled && mInputAttributes.mShouldShowSuggestions;
    }
}
