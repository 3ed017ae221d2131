/*
 * Checks which activation reminder ActivationNotificationsScheduler posts. One path runs the
 * worker directly through TestListenableWorkerBuilder with a "trigger" input, after the session is
 * attached and the keyboard's state is set through the shadow InputMethodManager and
 * Settings.Secure. The other path lets the activation screen enqueue the unique work "trigger
 * 5min" and uses WorkManager's test driver to fire it. Both read the result from the shadow
 * NotificationManager.
 */
package com.qualeren.keyboard.notifications.activation.internal

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionManager
import ub.AppInitializer

/** The reminder worker posts the reminder its trigger and the keyboard's state call for. */
@RunWith(RobolectricTestRunner::class)
class ActivationNotificationsSchedulerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * startWork() returns a future; get() blocks until the worker has finished, so its
     * notification is already posted on return.
     */
    private fun run(trigger: String): ListenableWorker.Result {
        SessionManager.instance.attach(context)
        val worker =
            TestListenableWorkerBuilder<ActivationNotificationsScheduler>(context)
                .setInputData(workDataOf("trigger" to trigger))
                .build()
        return worker.startWork().get()
    }

    private fun enableKeyboard(selected: Boolean) {
        // Describes the app's own package with the service name "Ime", so the worker sees this
        // keyboard among the enabled input methods.
        val info = InputMethodInfo(context.packageName, "Ime", "Gold Keyboard", null)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(info))
        // Only a selected keyboard is written as the default input method; otherwise the setting
        // is left unset, so the keyboard is added but not chosen.
        if (selected) {
            Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ComponentName(context.packageName, "Ime").flattenToShortString())
        }
    }

    @Test
    fun activationLeftForFiveMinutesRemindsToAddTheKeyboard() {
        AppInitializer.initialize(context)
        // SynchronousExecutor runs work on the calling thread, so the work's state is final as
        // soon as the driver call returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // setup() takes the activity through create, start and resume, which is where the
        // five-minute reminder gets enqueued.
        Robolectric.buildActivity(ActivationActivity::class.java).setup()
        // single() also checks that the unique work holds exactly one request.
        val reminder = WorkManager.getInstance(context).getWorkInfosForUniqueWork("trigger 5min").get().single()
        // Treats the five-minute delay as elapsed, so the reminder runs at once.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(reminder.id)
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(reminder.id).get()!!.state)
        val notification = shadowOf(notifications).allNotifications.single()
        assertEquals(context.getString(R.string.mocha_activation_notifications_5min_title, context.getString(R.string.mocha_keyboard_name)), shadowOf(notification).contentTitle)
        // Its tap opens the activation.
        assertEquals(ActivationActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun addedButNotSelectedKeyboardGetsTheSwitchReminder_andAFinishedOneNone() {
        enableKeyboard(selected = false)
        run("trigger 24h")
        val title = shadowOf(shadowOf(notifications).allNotifications.single()).contentTitle
        assertEquals(context.getString(R.string.mocha_activation_notification_switch_title, context.getString(R.string.mocha_keyboard_name)), title)

        // Clears the first reminder so that the empty check below only sees what the second run
        // posts.
        notifications.cancelAll()
        enableKeyboard(selected = true)
        run("trigger 24h")
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }
}
