/*
 * Click handler for a picker settings row that builds and shows a modal list-picker dialogue. It
 * inflates the dialogue layout and looks up each required child by id. It then seeds the picker
 * with the row's values, its current selection and the accent colour. The negative button and the
 * background share one cancel callback, and the positive button submits through
 * SettingsClickListener kind 2. The root is handed to the views controller for display, and a
 * missing child aborts with a NullPointerException naming the absent id.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.qualeren.keyboard.picker.MochaListPicker;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import kotlin.jvm.internal.Intrinsics;

import app.ime.ViewsController;

import util.ContextExtKt;

public final class PickerItemClickListener implements View.OnClickListener {
    public final SettingsView owner;
    public final SettingItemData.PickerItemData itemData;
    public final SettingsView.SettingPickerItem pickerItem;

    public PickerItemClickListener(SettingsView settingsView, SettingItemData.PickerItemData pickerItemData, SettingsView.SettingPickerItem settingPickerItem) {
        this.owner = settingsView;
        this.itemData = pickerItemData;
        this.pickerItem = settingPickerItem;
    }

    @Override
    public final void onClick(View view) {
        SettingsView settingsView = this.owner;
        Intrinsics.checkNotNullParameter(settingsView, "this$0");
        SettingItemData.PickerItemData settingItemData = this.itemData;
        Intrinsics.checkNotNullParameter(settingItemData, "$settingItemData");
        SettingsView.SettingPickerItem pickerItem = this.pickerItem;
        Intrinsics.checkNotNullParameter(pickerItem, "this$1");
        // Disabled rows ignore clicks, so no dialogue is inflated.
        if (view.isEnabled()) {
            View inflate = ContextExtKt.layoutInflater(settingsView.context).inflate(R.layout.mocha_settings_picker_item_dialogue, null, false);
            RelativeLayout relativeLayout = (RelativeLayout) inflate;
            // missingId is advanced before each lookup, so if that lookup returns null the final
            // error names exactly that view. For example, a layout without the picker fails with
            // the picker's id.
            int missingId = R.id.foreground;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.foreground);
            if (constraintLayout != null) {
                missingId = R.id.negative_button;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.negative_button);
                if (textView != null) {
                    missingId = R.id.picker;
                    MochaListPicker mochaListPicker = (MochaListPicker) ViewBindings.findChildViewById(inflate, R.id.picker);
                    if (mochaListPicker != null) {
                        missingId = R.id.positive_button;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.positive_button);
                        if (textView2 != null) {
                            missingId = R.id.title;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                            if (textView3 != null) {
                                // The inflated RelativeLayout fills two constructor slots, so one
                                // view serves two roles in the binding.
                                PickerDialogueBinding binding = new PickerDialogueBinding(relativeLayout, relativeLayout, constraintLayout, textView, mochaListPicker, textView2, textView3);

                                MochaListPicker picker = (MochaListPicker) binding.picker;
                                picker.setSelectedTextColor(settingsView.styles.colors().accent());
                                picker.setDisplayedValues(settingItemData.values);
                                // The selection comes from invoking the row's selectedIndex
                                // function with the row data itself, so it reflects the setting at
                                // the moment the dialogue opens.
                                picker.setValue(Integer.valueOf(((Number) settingItemData.selectedIndex.invoke(settingItemData)).intValue()).intValue());
                                // Value changes go to PickerValueChangeListener. The positive
                                // button later runs the row's submitAction through
                                // SettingsClickListener kind 2.
                                picker.setOnValueChangeListener(new PickerValueChangeListener(settingItemData, pickerItem));
                                ((ConstraintLayout) binding.foreground).post(new PickerDialogueTask(binding));
                                ((TextView) binding.title).setText(settingItemData.title);
                                // One cancel object backs both dismissal paths, so the negative
                                // button and a tap on the background behave identically.
                                SettingPickerItemCancel cancel = new SettingPickerItemCancel(pickerItem, settingsView);
                                ((TextView) binding.negativeButton).setOnClickListener(new CancelClickListener(cancel, 0));
                                ((RelativeLayout) binding.background).setOnClickListener(new CancelClickListener(cancel, 1));
                                ((TextView) binding.positiveButton).setOnClickListener(new SettingsClickListener(pickerItem, settingsView));
                                ((TextView) binding.positiveButton).setTextColor(settingsView.styles.colors().accent());
                                RelativeLayout root = (RelativeLayout) binding.root;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                ((ViewsController) settingsView.viewsHandler).showDialogue(root);
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. The resource name of the id held in
            // missingId becomes part of the exception message.
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
