package com.qualeren.keyboard.inputmethod.latin.settings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of a picker row (layout mocha_settings_picker_item). */
public final class SettingsPickerItemBinding {
    private final ConstraintLayout root;
    public final TextView title;
    public final TextView value;

    public SettingsPickerItemBinding(ConstraintLayout root, TextView title, TextView value) {
        this.root = root;
        this.title = title;
        this.value = value;
    }

    public ConstraintLayout root() {
        return root;
    }
}
