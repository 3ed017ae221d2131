package com.qualeren.keyboard.inputmethod.latin.settings

/** A picker's submit action before a value was turned to, and after it ran: nothing to apply. */
object SettingPickerItemSubmitAction : () -> Any {
    override fun invoke(): Any = Unit
}

/** A cancelled picker's submit action: the value turned to is dropped. */
object SettingPickerItemCancelAction : () -> Any {
    override fun invoke(): Any = Unit
}

/** The picker turned to a value: OK applies it to the item. */
internal class PickerValueChangeListener(
    private val item: SettingItemData.PickerItemData,
    private val holder: SettingsView.SettingPickerItem,
) : android.widget.NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: android.widget.NumberPicker, oldVal: Int, newVal: Int) {
        holder.submitAction = { item.onSelected(newVal) }
    }
}

/** Each change of a number field stores the number it holds (null when it holds none). */
class SettingInputWatcher(private val item: SettingItemData.InputData) : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: android.text.Editable?) {
        item.onValueChange(s?.toString()?.toIntOrNull())
    }
}
