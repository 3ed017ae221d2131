/*
 * Checks that, while the activation flow's success screen shows, each change of the device's
 * default input method is logged once as an analytics event. The test sets the system's chosen
 * keyboard through the secure setting, moves the activation activity on to the success screen, and
 * fires global-layout callbacks on its window, which is when each switch is checked. A listener on
 * the app's analytics tracker records each event's name followed by its params.
 */
package onboarding

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.analytics2.AnalyticsEvent
import app.core.AnalyticsTracker
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import db.SdkHolder
import history.ActivationHistory
import onboarding2.OnboardingScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ub.AppInitializer

/** While the success screen shows, each switch of the device's keyboard is logged once. */
@RunWith(RobolectricTestRunner::class)
class OnboardingControllerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The setting holds "package/Ime" in short form, so only the package changes which keyboard
     * counts as chosen.
     */
    private fun choose(packageName: String) {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ComponentName(packageName, "Ime").flattenToShortString())
    }

    @Test
    fun keyboardSwitchesOnTheSuccessScreenAreLogged() {
        AppInitializer.initialize(context)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Before the activity starts, the app's own keyboard is both enabled and the default input
        // method.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(context.packageName, "Ime", "Gold Keyboard", null)))
        choose(context.packageName)
        ActivationHistory(context).preferences.edit().putBoolean("asked_about_data_collection", true).commit()
        val events = mutableListOf<String>()
        val listener = object : app.analytics2.AnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent) {
                events += event.eventName + event.params
            }
            override fun setUserProperty(name: String, value: String) = Unit
            override fun trackError(throwable: Throwable) = Unit
        }
        val analytics = SdkHolder.privateInstance!!.analytics() as AnalyticsTracker
        analytics.addListener(listener)
        try {
            val activity = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
            activity.component.controller.navigateNext()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(OnboardingScreen.SUCCESS, activity.component.navigator.currentScreen())
            val observer = activity.window.decorView.viewTreeObserver

            // The first layout sees the app's keyboard (no switch), the second sees the other one,
            // the third sees no change and must log nothing, and the fourth sees the switch back:
            // exactly two events, each with its from and to packages.
            observer.dispatchOnGlobalLayout()
            choose("com.example.other")
            observer.dispatchOnGlobalLayout()
            observer.dispatchOnGlobalLayout()
            choose(context.packageName)
            observer.dispatchOnGlobalLayout()

            val app = context.packageName
            assertEquals(
                listOf(
                    "keyboard_switched_to_other{from=$app, to=com.example.other, reason=onboarding}",
                    "keyboard_switched_to_us{from=com.example.other, to=$app, reason=onboarding}",
                ),
                events.filter { it.startsWith("keyboard_switched") },
            )
        } finally {
            // Removed in finally, so the listener stays on the shared tracker only as long as the
            // test runs, even when an assertion fails.
            analytics.listeners.remove(listener)
        }
    }
}
