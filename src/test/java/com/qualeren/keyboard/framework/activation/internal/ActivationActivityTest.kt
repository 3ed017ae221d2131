/*
 * Robolectric tests that walk ActivationActivity through its onboarding screens and read each
 * screen from the activity component's navigator. Keyboard state is faked in two places: the
 * shadow InputMethodManager's enabled list and Settings.Secure's default input method.
 * pause().resume() then makes the activity read that state again, as a return from system settings
 * would. setUp swaps SdkHolder's component for one over this test's context, installs a test
 * WorkManager, sends Rx computation work to a TestScheduler and runs io work at once. tearDown
 * restores the saved component and Rx defaults and clears SessionManager's static session and
 * auto-advance config. After each start or click, the main looper is idled for one second of clock
 * time so queued navigation runs.
 */
package com.qualeren.keyboard.framework.activation.internal

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.activation3.ActivationFragment
import com.calsara.keyboard.EntryActivity
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import history.ActivationHistory
import ie.DependenciesComponent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit
import onboarding2.OnboardingScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import s.prefs
import session.SessionManager
import ub.AppInitializer

/** The activation activity leads a new user through the screens by keyboard state and consent. */
@RunWith(RobolectricTestRunner::class)
class ActivationActivityTest {
    /**
     * The Robolectric application. The keyboard checks, preferences and WorkManager all read from
     * it.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Only moves when a test calls advanceTimeBy, so the slides change only when the test says.
     */
    private val timer = TestScheduler()

    /**
     * Holds the component from before this test so tearDown can put it back.
     */
    private lateinit var appComponent: DependenciesComponent

    @Before
    fun setUp() {
        AppInitializer.initialize(context)
        // The screens' injector (app/di3) reads the app's component, which AppInitializer made over
        // the first test's application in this JVM: here, as in the app, it is over this one.
        appComponent = SdkHolder.privateInstance!!
        // The new component shares the old one's analytics, so only the context it is built over
        // changes.
        SdkHolder.privateInstance = DependenciesComponent(context).apply { analytics = appComponent.analytics }
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // Every computation-scheduler timer now waits on the test's clock instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        // The slides' timer is subscribed on the io scheduler: at once here, so the test's clock finds it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        SdkHolder.privateInstance = appComponent
        // Removes both scheduler handlers so later tests get Rx's default schedulers.
        RxJavaPlugins.reset()
        // These statics would otherwise carry one test's session into the next.
        SessionManager.autoAdvanceConfig = null
        SessionManager.session = null
    }

    /**
     * setup() runs create, start and resume; idling afterwards lets the first screen settle before
     * any assertion.
     */
    private fun start(intent: Intent? = null): ActivityController<ActivationActivity> {
        val controller = Robolectric.buildActivity(ActivationActivity::class.java, intent).setup()
        idle()
        return controller
    }

    /**
     * Runs queued main-looper tasks plus any delayed ones that fall due within the next second.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun screen(activity: ActivationActivity) = activity.component.navigator.currentScreen()

    /**
     * Fails with a NullPointerException if the id is not on the current screen.
     */
    private fun click(activity: ActivationActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun keyboard(enabled: Boolean, selected: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Enabled means one InputMethodInfo for this package with service class "Ime"; disabled
        // means an empty list.
        shadowOf(imm).setEnabledInputMethodInfoList(if (enabled) listOf(InputMethodInfo(context.packageName, "Ime", "Gold Keyboard", null)) else emptyList())
        // Selected stores the flattened package/Ime component as the default input method; not
        // selected stores null.
        val current = if (selected) ComponentName(context.packageName, "Ime").flattenToShortString() else null
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, current)
    }

    @Test
    fun newUserIsLedFromSplashToSuccess_refusingConsent() {
        val controller = start()
        val activity = controller.get()
        assertEquals(OnboardingScreen.SPLASH, screen(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.splash_button)!!.visibility)
        // Starting onboarding enqueues exactly one unique work named "trigger 5min".
        val reminders = WorkManager.getInstance(context).getWorkInfosForUniqueWork("trigger 5min").get()
        assertEquals(1, reminders.size)

        click(activity, R.id.splash_button)
        assertEquals(OnboardingScreen.BENEFITS, screen(activity))
        click(activity, R.id.next_button)
        assertEquals(OnboardingScreen.ADD_KEYBOARD, screen(activity))
        click(activity, R.id.add_button)
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        keyboard(enabled = true, selected = false)
        // The return from the input method settings: with the keyboard enabled but not chosen, the
        // consent screen is next.
        controller.pause().resume()
        idle()
        assertEquals(OnboardingScreen.COLLECT_DATA, screen(activity))
        click(activity, R.id.refuseButton)
        val history = ActivationHistory(context).preferences
        assertTrue(history.getBoolean("asked_about_data_collection", false))
        // The default passed is true, so reading false proves the refusal was written.
        assertFalse(history.getBoolean("user_accepted_data_collection", true))
        assertEquals(OnboardingScreen.SWITCH_KEYBOARD, screen(activity))

        keyboard(enabled = true, selected = true)
        controller.pause().resume()
        idle()
        assertEquals(OnboardingScreen.SUCCESS, screen(activity))
        assertTrue(ActivationHistory(context).isActivationCompleted)

        // API 33+: the done button asks for notifications, and the answer closes activation.
        click(activity, R.id.done_button)
        // The notification permission is requested through the activity, and the shadow records
        // the request so the test can answer it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun addedKeyboardAfterAcceptedTermsGoesToConsent_acceptingIt() {
        keyboard(enabled = true, selected = false)
        // Accepted terms plus an enabled keyboard make the activity start on the consent screen
        // instead of the splash.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("tac_accepted", true).commit()
        val activity = start().get()
        assertEquals(OnboardingScreen.COLLECT_DATA, screen(activity))
        click(activity, R.id.acceptButton)
        // The default passed is false, so reading true proves the acceptance was written.
        assertTrue(ActivationHistory(context).preferences.getBoolean("user_accepted_data_collection", false))
        assertEquals(OnboardingScreen.SWITCH_KEYBOARD, screen(activity))
    }

    /** The add-keyboard step's presenter (app/di3 kind 5) leads by the keyboard's state on each return. */
    @Test
    fun addKeyboardStaysUntilTheKeyboardIsAdded_addedAndChosenGoesOn() {
        // With consent already asked, a keyboard that is added and chosen leads straight to the
        // last screen.
        ActivationHistory(context).preferences.edit().putBoolean("asked_about_data_collection", true).commit()
        val controller = start()
        val activity = controller.get()
        click(activity, R.id.splash_button)
        click(activity, R.id.next_button)
        click(activity, R.id.add_button)
        // Coming back with the keyboard still not enabled keeps the add-keyboard screen.
        controller.pause().resume()
        idle()
        assertEquals(OnboardingScreen.ADD_KEYBOARD, screen(activity))

        keyboard(enabled = true, selected = true)
        controller.pause().resume()
        idle()
        assertEquals(OnboardingScreen.SUCCESS, screen(activity))
    }

    /** The consent step's presenter (app/di3 kind 7): answered elsewhere meanwhile, the screen leads on at its return. */
    @Test
    fun consentAnsweredWhileAwayLeavesTheConsentScreen() {
        keyboard(enabled = true, selected = false)
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("tac_accepted", true).commit()
        val controller = start()
        val activity = controller.get()
        assertEquals(OnboardingScreen.COLLECT_DATA, screen(activity))

        // Written while the activity is paused, as if another screen had asked about consent in
        // the meantime.
        ActivationHistory(context).preferences.edit().putBoolean("asked_about_data_collection", true).commit()
        controller.pause().resume()
        idle()
        assertEquals(OnboardingScreen.SWITCH_KEYBOARD, screen(activity))
    }

    /** A keyboard added and chosen, consent asked: the next screen is the last one. */
    private fun startOnSuccess(intent: Intent? = null): ActivationActivity {
        keyboard(enabled = true, selected = true)
        ActivationHistory(context).preferences.edit().putBoolean("asked_about_data_collection", true).commit()
        val activity = start(intent).get()
        // Moves on from the starting screen. With the keyboard enabled and chosen and consent
        // already asked, that reaches SUCCESS.
        activity.component.controller.navigateNext()
        idle()
        assertEquals(OnboardingScreen.SUCCESS, screen(activity))
        return activity
    }

    @Test
    fun activationBegunFromTheLauncherEndsInTheMainApp() {
        // Stored before EntryActivity starts; with this variant, the entry activity launches
        // ActivationActivity.
        context.prefs(0, "InstallVariant").edit().putString("install_variant", "control").commit()
        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        val activation = shadowOf(entry).nextStartedActivity
        assertEquals(ActivationActivity::class.java.name, activation.component?.className)

        // The entry's intent is passed on. With it, even a denied permission goes on to
        // MainAppActivity before finishing.
        val activity = startOnSuccess(activation)
        click(activity, R.id.done_button)
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(MainAppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun afterARefusalTheDialogOffersTheAppSettingsOrCancels() {
        val settings = startOnSuccess()
        // With a rationale due, the done button shows a dialog and makes no permission request.
        shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        click(settings, R.id.done_button)
        assertNull(shadowOf(settings).lastRequestedPermission)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val details = shadowOf(settings).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The settings intent targets this package's details page through a "package:" URI.
        assertEquals("package:" + context.packageName, details.dataString)
        assertTrue(settings.isFinishing)

        val cancel = startOnSuccess()
        click(cancel, R.id.done_button)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // Cancelling starts no activity yet still finishes activation.
        assertNull(shadowOf(cancel).nextStartedActivity)
        assertTrue(cancel.isFinishing)
    }

    @Test
    fun slidesAdvanceOnTheTimer() {
        val activity = start().get()
        val splash = activity.supportFragmentManager.fragments.single() as ActivationFragment
        assertEquals(0, splash.binding.slides.currentItem)
        // Four seconds on the test clock move the slides from 0 to 1. This works only because the
        // io handler subscribed the timer at once.
        timer.advanceTimeBy(4, TimeUnit.SECONDS)
        idle()
        assertEquals(1, splash.binding.slides.currentItem)
        assertEquals(1, splash.binding.slideIndicator.selected)
    }
}
