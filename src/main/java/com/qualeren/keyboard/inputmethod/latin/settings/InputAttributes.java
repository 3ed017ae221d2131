/*
 * Derives two flags from the editor's inputType by masking out its class and variation. A null
 * EditorInfo counts as TYPE_NULL, whose class is neither text nor number, so both flags come out
 * false. Settings builds one per field, and SettingsValues reads the suggestion flag.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

/** What the field being edited allows: whether it is a password and whether words may be offered. */
public final class InputAttributes {
    public final boolean mIsPasswordField;
    public final boolean mShouldShowSuggestions;

    public InputAttributes(EditorInfo editorInfo) {
        int inputType = editorInfo != null ? editorInfo.inputType : InputType.TYPE_NULL;
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        // Each password variation is checked only within its own class, because the same variation
        // bits mean different things in text and number fields.
        mIsPasswordField = (inputClass == InputType.TYPE_CLASS_TEXT
                && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
                || (inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        boolean noSuggestions = (inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0;
        // Suggestions need a text-class field. URI and email variations turn them off even without
        // the no-suggestions flag, and a password field always does.
        mShouldShowSuggestions = inputClass == InputType.TYPE_CLASS_TEXT && !mIsPasswordField && !noSuggestions
                && variation != InputType.TYPE_TEXT_VARIATION_URI
                && variation != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }
}
