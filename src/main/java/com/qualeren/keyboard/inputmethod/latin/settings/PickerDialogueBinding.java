/*
 * Holds the dialogue's views, already found, so callers reach them as fields. PickerDialogueTask
 * reads foreground from it once layout is done.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.keyboard.picker.MochaListPicker;

/** The views of the picker dialogue (layout mocha_settings_picker_item_dialogue). */
public final class PickerDialogueBinding {
    public final RelativeLayout root;
    /** The dimmed area around the dialogue (the root itself). */
    public final RelativeLayout background;
    /**
     * This is the dialogue box itself. Once it is made clickable, it takes the taps on it, so they
     * do not reach background.
     */
    public final ConstraintLayout foreground;
    public final TextView negativeButton;
    public final MochaListPicker picker;
    public final TextView positiveButton;
    public final TextView title;

    public PickerDialogueBinding(RelativeLayout root, RelativeLayout background, ConstraintLayout foreground,
            TextView negativeButton, MochaListPicker picker, TextView positiveButton, TextView title) {
        this.root = root;
        this.background = background;
        this.foreground = foreground;
        this.negativeButton = negativeButton;
        this.picker = picker;
        this.positiveButton = positiveButton;
        this.title = title;
    }
}
