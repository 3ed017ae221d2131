/*
 * Checked-change listener for a preference switch. It passes the new state to the row's
 * onCheckedChange function and reverts the switch when the switch is disabled or that function
 * returns false.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchCompat switchView;
    public final SettingItemData.SwitchItemPrefData itemData;

    public SwitchCheckedChangeListener(SwitchCompat switchCompat, SettingItemData.SwitchItemPrefData switchItemPrefData) {
        this.switchView = switchCompat;
        this.itemData = switchItemPrefData;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SwitchCompat switchCompat = this.switchView;
        Intrinsics.checkNotNullParameter(switchCompat, "$it");
        SettingItemData.SwitchItemPrefData settingItemData = this.itemData;
        Intrinsics.checkNotNullParameter(settingItemData, "$settingItemData");
        // a disabled switch or a rejected change reverts the toggle
        if (switchCompat.isEnabled() && ((Boolean) settingItemData.onCheckedChange.invoke(settingItemData, Boolean.valueOf(isChecked))).booleanValue()) {
            return;
        }
        // Writing back the opposite of isChecked restores the prior state. For example, turning on
        // a switch whose function returns false leaves it off.
        switchCompat.setChecked(!isChecked);
    }
}
