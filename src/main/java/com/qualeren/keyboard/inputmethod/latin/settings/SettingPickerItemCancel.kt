/*
 * Sets a picker row holder's submitAction to SettingPickerItemCancelAction, then invalidates the
 * views controller so the screen redraws.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import app.ime.ViewsController

internal class SettingPickerItemCancel(
    private val item: SettingsView.SettingPickerItem,
    private val view: SettingsView,
) : () -> Unit {
    override fun invoke() {
        item.submitAction = SettingPickerItemCancelAction
        (view.viewsHandler as ViewsController).invalidate()
    }
}
