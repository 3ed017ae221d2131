package com.qualeren.keyboard.inputmethod.keyboard;

import android.graphics.Rect;

/**
 * One key of a keyboard: its code (a code point, or a negative code for function keys), the label
 * drawn on it, the icon name if it shows an icon, and its bounds inside the keyboard view.
 */
public final class Key {
    public static final int CODE_SHIFT = -1;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_DELETE = -5;
    public static final int CODE_LANGUAGE_SWITCH = -10;
    public static final int CODE_EMOJI = -11;
    public static final int CODE_ENTER = 10;
    public static final int CODE_SPACE = 32;

    public final int code;
    public final String label;
    public final String iconName;
    public final Rect bounds;
    /** Set by the editor to highlight a key (for instance while a panel of that key is open). */
    public boolean active;

    public Key(int code, String label, String iconName, Rect bounds) {
        this.code = code;
        this.label = label;
        this.iconName = iconName;
        this.bounds = bounds;
    }

    public boolean isFunctional() {
        return code < 0 || code == CODE_ENTER;
    }

    public boolean contains(int x, int y) {
        return bounds.contains(x, y);
    }
}
