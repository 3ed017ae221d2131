package com.qualeren.keyboard.inputmethod.latin.settings

import androidx.lifecycle.MutableLiveData

/** The settings panel: its view, its presenter and the model the rows come from. */
interface SettingsContract {

    interface View {
        var presenter: Presenter

        fun onViewAttached()

        fun onViewDetached()

        fun setItems(value: List<SettingItemData>)

        fun scheduleLayout()

        /** The rows are bound again, after the current layout pass. */
        fun refresh() = scheduleLayout()
    }

    interface Presenter

    interface Model {
        /** The rows shown now: the top list or the sub-list opened from it. */
        val items: List<SettingItemData>?

        /** A message of a failed change, until the presenter reports it. */
        val errorMessage: MutableLiveData<String?>

        /** A stored value changed: the rows show it. */
        val refreshEvents: MutableLiveData<Unit>

        /** Another list (the top list or a sub-list) is to be shown: items holds it. */
        val itemsChanged: MutableLiveData<Unit>

        /** While a sub-list is shown, the toolbar button's back action returns to the top list. */
        val backAction: MutableLiveData<(() -> Unit)?>

        /** The top list is shown again. */
        fun showTop()
    }
}
