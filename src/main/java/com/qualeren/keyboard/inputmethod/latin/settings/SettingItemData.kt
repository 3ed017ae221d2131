package com.qualeren.keyboard.inputmethod.latin.settings

import android.graphics.drawable.Drawable

/**
 * One row of the settings list. The row's type picks its layout and holder in SettingsView (the
 * view type is the type's ordinal, so the order here is the order of SettingsView's holders).
 */
sealed class SettingItemData(val type: Type) {

    enum class Type { SETTING_HEADER, LINK, CHEVRON_LINK, SWITCH_ITEM_PREF, SWITCH_ITEM_LANG, PICKER_ITEM, INPUT_ITEM }

    /** A section title; compact headers use the smaller text size of the language list. */
    class HeaderData(val title: String, val compact: Boolean = false) : SettingItemData(Type.SETTING_HEADER)

    /** A row that replaces the list with its sub-items. */
    class LinkData(val title: String, val icon: Drawable?, @JvmField val subItems: () -> List<SettingItemData>) :
        SettingItemData(Type.LINK)

    /** Like LinkData, drawn with a chevron. */
    class ChevronLinkData(val title: String, val icon: Drawable?, @JvmField val subItems: () -> List<SettingItemData>) :
        SettingItemData(Type.CHEVRON_LINK)

    /** A stored on/off setting; onCheckedChange answers whether the change was taken. */
    class SwitchItemPrefData(
        val title: String,
        val summary: String?,
        val checked: (SwitchItemPrefData) -> Boolean,
        @JvmField val onCheckedChange: (SwitchItemPrefData, Boolean) -> Boolean,
    ) : SettingItemData(Type.SWITCH_ITEM_PREF)

    /** A keyboard language; a change that canToggle refuses is undone. */
    class SwitchItemLangData(
        val title: String,
        val enabled: () -> Boolean,
        val checked: () -> Boolean,
        @JvmField val canToggle: () -> Boolean,
        @JvmField val onCheckedChange: (Boolean) -> Unit,
    ) : SettingItemData(Type.SWITCH_ITEM_LANG)

    /** A choice among options, made in the picker dialogue. */
    class PickerItemData(
        @JvmField val title: String,
        val options: List<String>,
        @JvmField val selectedIndex: (PickerItemData) -> Int,
        @JvmField val onSelected: (Int) -> Unit,
    ) : SettingItemData(Type.PICKER_ITEM) {
        /** The options as the picker shows them. */
        @JvmField val values: Array<String> = options.toTypedArray()
    }

    /** A whole number typed on the keyboard; null while the field holds no number. */
    class InputData(val title: String, val onValueChange: (Int?) -> Unit) : SettingItemData(Type.INPUT_ITEM)
}
