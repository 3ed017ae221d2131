/*
 * Snapshots the stored settings and the field's InputAttributes into final fields. With null
 * preferences, as in the instance Settings starts with, every setting takes its default.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.SharedPreferences;

/** The settings in force for the field being edited. */
public final class SettingsValues {
    public final InputAttributes mInputAttributes;
    /** The user's switch for the suggestion strip. */
    public final boolean mSuggestionsEnabled;
    public final int mSuggestionCount;
    public final int mKeyboardHeightOffsetDp;

    public SettingsValues(SharedPreferences prefs, InputAttributes inputAttributes) {
        this.mInputAttributes = inputAttributes;
        this.mSuggestionsEnabled = prefs == null || prefs.getBoolean(Settings.PREF_SHOW_SUGGESTIONS, true);
        this.mSuggestionCount = prefs == null ? 3 : prefs.getInt(Settings.PREF_SUGGESTION_COUNT, 3);
        this.mKeyboardHeightOffsetDp = prefs == null ? 0 : prefs.getInt(Settings.PREF_KEYBOARD_HEIGHT_OFFSET, 0);
    }

    /**
     * Both the user's switch and the field must allow the strip. For example, a password field
     * hides it even when the switch is on.
     */
    public boolean isSuggestionStripVisible() {
        return mSuggestionsEnabled && mInputAttributes.mShouldShowSuggestions;
    }
}
