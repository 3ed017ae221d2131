package com.qualeren.sdk.internal.framework.database

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import app.activation3.ActivationController
import session.SessionManager

/**
 * The "add keyboard" step: opens the device's keyboard settings and, on return, tells from the
 * keyboard's state where activation goes on.
 */
class AddKeyboardPresenter(
    session: SessionManager,
    controller: ActivationController,
    val analytics: Analytics,
) {
    val keyboardStatus = KeyboardStatus(session)

    val imeChecker = ImeChecker(session)

    val navigator = Steps(controller)

    fun openKeyboardSettings(activity: Activity) {
        keyboardStatus.settingsOpened = true
        activity.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
    }

    /** Whether the keyboard is added; pending while the settings were opened and it is not yet. */
    class KeyboardStatus(private val session: SessionManager) {
        var settingsOpened = false

        fun isEnabled(): Boolean = session.keyboardState().isEnabled()

        fun isPending(): Boolean = settingsOpened && !isEnabled()
    }

    class ImeChecker(private val session: SessionManager) {
        fun isSelected(unused: Any?): Boolean = session.keyboardState().isSelected()
    }

    /** The steps after this one; the controller chooses among consent, switch and success. */
    class Steps(private val controller: ActivationController) {
        fun showCompleted() = controller.navigateNext()

        fun showSelectStep() = controller.navigateNext()

        fun showEnableStep() = controller.navigator.showAddKeyboard()
    }
}
