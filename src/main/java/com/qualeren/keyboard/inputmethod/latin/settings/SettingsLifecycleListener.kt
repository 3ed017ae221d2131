package com.qualeren.keyboard.inputmethod.latin.settings

import app.ime.LifecycleListener

/** While the settings panel is shown, a theme change binds its rows again in the new colours. */
class SettingsLifecycleListener(private val view: SettingsContract.View) : LifecycleListener {
    override fun onThemeChanged() {
        view.refresh()
    }
}
