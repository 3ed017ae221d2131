package com.qualeren.sdk.internal.framework.database

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import onboarding2.OnboardingNavigator
import r3.ScopeFactory
import session.SessionManager

/**
 * The "add keyboard" step (app/di3's MembersInjector kind 5 builds it, the code's EventsDatabase):
 * opens the device's keyboard settings and, on return, tells from the keyboard's state which step
 * the activation's navigator shows.
 */
class AddKeyboardPresenter(
    val analytics: Analytics,
    val navigator: OnboardingNavigator,
    session: SessionManager,
    scopeFactory: ScopeFactory,
) {
    val keyboardStatus = KeyboardStatus(session)

    val imeChecker = ImeChecker(session)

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
}
