/*
 * Focus listener for a settings text-input row. When the row's field gains focus, it raises the
 * keyboard view above its siblings. It then points the editor's input connection at that field, so
 * keys typed on the keyboard land in the setting. Losing focus leaves the connection unchanged
 * here.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import app.ime.InputConnectionBridge;
import app.ime.ViewsController;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final SettingsView owner;
    public final SettingsView.SettingInputItem item;

    public InputFocusListener(SettingsView settingsView, SettingsView.SettingInputItem settingInputItem) {
        this.owner = settingsView;
        this.item = settingInputItem;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SettingsView settingsView = this.owner;
        Intrinsics.checkNotNullParameter(settingsView, "this$0");
        SettingsView.SettingInputItem inputItem = this.item;
        Intrinsics.checkNotNullParameter(inputItem, "this$1");
        if (hasFocus) {
            // keep the keyboard on top and send typed text into the focused field
            View keyboardView = ((ViewsController) settingsView.viewsHandler).keyboard.getKeyboardView$keyboard_sdk_release();
            // The keyboard view may be absent. In that case only the input connection is switched.
            if (keyboardView != null) {
                keyboardView.bringToFront();
            }
            EditText editText = (EditText) inputItem.binding.inputField;
            Intrinsics.checkNotNullExpressionValue(editText, "inputField");
            ((InputConnectionBridge) settingsView.editor).replaceInputConnection(editText);
        }
    }
}
