/*
 * Turns the action part of an EditorInfo imeOptions value into a readable name for logs.
 */
package com.qualeren.keyboard.inputmethod.compat;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoCompatUtils {
    private EditorInfoCompatUtils() {
    }

    /** A readable name of an IME action, for logs. */
    public static String imeActionName(int imeOptions) {
        // Only the action bits count, so flags such as IME_FLAG_NO_EXTRACT_UI combined with
        // IME_ACTION_SEARCH still give actionSearch.
        switch (imeOptions & EditorInfo.IME_MASK_ACTION) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                return "actionUnspecified";
            case EditorInfo.IME_ACTION_NONE:
                return "actionNone";
            case EditorInfo.IME_ACTION_GO:
                return "actionGo";
            case EditorInfo.IME_ACTION_SEARCH:
                return "actionSearch";
            case EditorInfo.IME_ACTION_SEND:
                return "actionSend";
            case EditorInfo.IME_ACTION_NEXT:
                return "actionNext";
            case EditorInfo.IME_ACTION_DONE:
                return "actionDone";
            case EditorInfo.IME_ACTION_PREVIOUS:
                return "actionPrevious";
            default:
                // Masked values with no case keep their number, so a masked value of 9 gives
                // actionUnknown(9).
                return "actionUnknown(" + (imeOptions & EditorInfo.IME_MASK_ACTION) + ")";
        }
    }
}
