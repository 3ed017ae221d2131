/*
 * Click listener whose kind field chooses the action and whose target and data fields are cast to
 * match it. Kinds 0 and 1 replace the owner's items with a chevron or link row's sub-items. Kind 2
 * submits and closes the picker dialogue, and any other kind handles a click on a language switch.
 * The casts assume each constructor call paired the objects its kind expects; a mismatch fails
 * with a ClassCastException on click.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ime.ViewsController;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public SettingsClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * Picker-submit constructor: fixes kind to 2, stores the row as data and the view as target,
     * matching the casts in case 2.
     */
    public SettingsClickListener(SettingsView.SettingPickerItem pickerItem, SettingsView owner) {
        this.kind = 2;
        this.data = pickerItem;
        this.target = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0:
                SettingsView chevronOwner = (SettingsView) target;
                SettingItemData.ChevronLinkData chevronData = (SettingItemData.ChevronLinkData) data;
                Intrinsics.checkNotNullParameter(chevronOwner, "this$0");
                Intrinsics.checkNotNullParameter(chevronData, "$settingItemData");
                // subItems is invoked on every click, so a freshly built list is passed to
                // setItems each time.
                chevronOwner.setItems((List) chevronData.subItems.invoke());
                return;
            case 1:
                SettingsView linkOwner = (SettingsView) target;
                SettingItemData.LinkData linkData = (SettingItemData.LinkData) data;
                Intrinsics.checkNotNullParameter(linkOwner, "this$0");
                Intrinsics.checkNotNullParameter(linkData, "$settingItemData");
                linkOwner.setItems((List) linkData.subItems.invoke());
                return;
            case 2:
                SettingsView.SettingPickerItem pickerItem = (SettingsView.SettingPickerItem) data;
                SettingsView pickerOwner = (SettingsView) target;
                Intrinsics.checkNotNullParameter(pickerItem, "this$0");
                Intrinsics.checkNotNullParameter(pickerOwner, "this$1");
                pickerItem.submitAction.invoke();
                // After the submit runs, the stored action is replaced with the shared
                // SettingPickerItemSubmitAction instance, so a later press does not invoke the
                // previous submission again.
                pickerItem.submitAction = SettingPickerItemSubmitAction.INSTANCE;
                ((ViewsController) pickerOwner.viewsHandler).closeDialogue();
                return;
            default:
                // Here target holds the row data and data holds the switch, the reverse of the
                // other cases.
                SettingItemData.SwitchItemLangData switchData = (SettingItemData.SwitchItemLangData) target;
                SwitchCompat switchCompat = (SwitchCompat) data;
                Intrinsics.checkNotNullParameter(switchData, "$settingItemData");
                Intrinsics.checkNotNullParameter(switchCompat, "$this_apply");
                // when the change is not allowed, undo the toggle
                if (!((Boolean) switchData.canToggle.invoke()).booleanValue()) {
                    switchCompat.setChecked(!switchCompat.isChecked());
                    return;
                }
                // A SwitchCompat has already flipped by the time its click listener runs, so
                // isChecked is the new state. For example, clicking a switch that was off reports
                // true to onCheckedChange.
                boolean isChecked = switchCompat.isChecked();
                switchData.onCheckedChange.invoke(Boolean.valueOf(isChecked));
                return;
        }
    }
}
