package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.inputmethod.InputMethodSubtype;

/** A keyboard language as the settings list it: the subtype and whether it is enabled. */
public final class SettingsSubtype {
    public final InputMethodSubtype subtype;
    public boolean enabled;

    public SettingsSubtype(InputMethodSubtype subtype) {
        this.subtype = subtype;
    }
}
