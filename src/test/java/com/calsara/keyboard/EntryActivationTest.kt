/*
 * Checks that the launcher sends a user to the main app once activation has been recorded as
 * complete. The test sets up what activation needs, drives ActivationActivity forward to its
 * success screen, and confirms that ActivationHistory reports completion. It then calls launch,
 * which stores an install variant, starts EntryActivity and returns the class name of the next
 * activity started.
 */
package com.calsara.keyboard

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import history.ActivationHistory
import onboarding2.OnboardingScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s.prefs
import ub.AppInitializer

/** Finishing activation is what the launcher reads: afterwards it leads the user to the main app. */
@RunWith(RobolectricTestRunner::class)
class EntryActivationTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Returns null when EntryActivity starts nothing. The variant is stored before EntryActivity
     * is built: without one, the launcher opens DebugConfigActivity, as EntryActivityTest's
     * non-browser case shows.
     */
    private fun launch(): String? {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        AppInitializer.initialize(app)
        app.prefs(0, "InstallVariant").edit().putString("install_variant", "control").commit()
        Robolectric.buildActivity(EntryActivity::class.java).setup()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
    }

    @Test
    fun userWhoFinishedActivationReachesTheMainApp() {
        // The keyboard is added and chosen, so activation ends on its success screen.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        AppInitializer.initialize(app)
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The same "Ime" component is both listed as enabled and written as the default input
        // method, so the keyboard counts as both added and chosen.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, "Ime", "Gold Keyboard", null)))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ComponentName(app.packageName, "Ime").flattenToShortString())
        // The flag is committed before ActivationActivity is built, so the activity sees it during
        // setup.
        ActivationHistory(app).preferences.edit().putBoolean("asked_about_data_collection", true).commit()
        val activation = Robolectric.buildActivity(ActivationActivity::class.java).setup().get()
        activation.component.controller.navigateNext()
        // Idling the main looper runs any work that navigateNext posted, before the current screen
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OnboardingScreen.SUCCESS, activation.component.navigator.currentScreen())
        assertTrue(ActivationHistory(app).isActivationCompleted)

        // The completion flag that ActivationHistory persisted above is what now routes
        // EntryActivity to MainAppActivity.
        assertEquals(MainAppActivity::class.java.name, launch())
    }
}
