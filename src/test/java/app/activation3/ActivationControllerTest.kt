/*
 * Robolectric tests that take the activation controller one step forward from a staged keyboard
 * state, then check which onboarding screen the navigator shows. Each test calls next, which
 * stages three things: whether this app's input method is enabled, whether it is the default one,
 * and whether the consent question was already asked. It then builds the activation activity,
 * calls navigateNext and reads the navigator's current screen. The four cases are: not enabled
 * gives BENEFITS; enabled but consent not asked gives COLLECT_DATA; enabled with consent asked
 * gives SWITCH_KEYBOARD; selected with consent asked gives SUCCESS.
 */
package app.activation3

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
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

/** The controller's choice of the next screen from the keyboard's state and the consent question. */
@RunWith(RobolectricTestRunner::class)
class ActivationControllerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun next(enabled: Boolean, selected: Boolean, consentAsked: Boolean): OnboardingScreen {
        AppInitializer.initialize(context)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Enabled is staged as a single InputMethodInfo for this package and class "Ime"; not
        // enabled is an empty list.
        shadowOf(imm).setEnabledInputMethodInfoList(if (enabled) listOf(InputMethodInfo(context.packageName, "Ime", "Gold Keyboard", null)) else emptyList())
        // Selected stores the short flattened name of the same package and "Ime" component;
        // unselected stores null.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, if (selected) ComponentName(context.packageName, "Ime").flattenToShortString() else null)
        // commit writes the consent flag synchronously, so it is stored before the activity is
        // built.
        ActivationHistory(context).preferences.edit().putBoolean("asked_about_data_collection", consentAsked).commit()
        val activity = Robolectric.buildActivity(ActivationActivity::class.java).create().get()
        activity.component.controller.navigateNext()
        // Idling the main looper runs any work that navigateNext posted before the screen is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.component.navigator.currentScreen()
    }

    @Test
    fun neitherAddedNorSelectedShowsBenefits() {
        assertEquals(OnboardingScreen.BENEFITS, next(enabled = false, selected = false, consentAsked = false))
    }

    @Test
    fun addedKeyboardAsksConsentWhileItIsDue() {
        assertEquals(OnboardingScreen.COLLECT_DATA, next(enabled = true, selected = false, consentAsked = false))
    }

    @Test
    fun addedKeyboardWithConsentAnsweredAsksToSwitch() {
        assertEquals(OnboardingScreen.SWITCH_KEYBOARD, next(enabled = true, selected = false, consentAsked = true))
    }

    @Test
    fun selectedKeyboardWithConsentAnsweredSucceeds() {
        assertEquals(OnboardingScreen.SUCCESS, next(enabled = true, selected = true, consentAsked = true))
    }
}
