/*
 * Decides, each time WorkManager runs it, whether to post an activation reminder, and its
 * companion queues those runs. schedule enqueues two delayed one-time requests carrying "trigger
 * 5min" and "trigger 24h". doWork first injects its fields, then reads the keyboard state and
 * activation history and picks at most one notification to send. The trigger only matters while
 * the keyboard is not enabled, where it chooses between the 5 minute and the 24 hour text.
 */
package com.qualeren.keyboard.notifications.activation.internal

import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.workDataOf
import androidx.work.WorkerParameters
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import json.DependencyHolder
import history.ActivationHistory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import session.SessionManager
import vf.NotificationContent
import vf.NotificationSender

class ActivationNotificationsScheduler(
        context: Context,
        params: WorkerParameters
) : Worker(context, params) {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var activationHistory: ActivationHistory
    @Inject
    lateinit var activationExtensions: SessionManager
    @Inject
    lateinit var notificationSender: NotificationSender

    /**
     * Reads the injected context, so it can only be used after doWork has called inject.
     */
    val appName: String
        get() = context.getString(R.string.mocha_keyboard_name)

    override fun doWork(): Result {
        // Must run first, because every lateinit field below, and appName through them, throws
        // until it is injected.
        DependencyHolder.component.inject(this)

        val msg = inputData.getString("trigger")

        val isKeyboardActive = activationExtensions.keyboardState().isEnabled()
        val isActivationCompleted = activationExtensions.keyboardState().isSelected()

        // Branches are tried in order. For example, enabled true, selected false and history not
        // completed gives the switch prompt whatever the trigger. Enabled false with "trigger 24h"
        // skips the 5 minute branch and gives the 24 hour text. Enabled and selected gives null,
        // so nothing is sent.
        val notification = when {
            isKeyboardActive && !isActivationCompleted && !activationHistory.isActivationCompleted -> {
                NotificationContent(
                    context.getString(R.string.mocha_activation_notification_switch_title, appName),
                    context.getString(R.string.mocha_activation_notification_switch_content),
                    intent = Intent(context, activationExtensions.activationActivityClass()),
                    priority = 1
                )
            }
            !isKeyboardActive && msg == "trigger 5min" -> {
                NotificationContent(
                    context.getString(R.string.mocha_activation_notifications_5min_title, appName),
                    context.getString(R.string.mocha_activation_notification_5min_content, appName),
                    intent = Intent(context, activationExtensions.activationActivityClass()),
                    priority = 1
                )
            }
            !isKeyboardActive -> {
                NotificationContent(
                    context.getString(R.string.mocha_activation_notification_24h_title, appName),
                    context.getString(R.string.mocha_activation_notification_24h_content),
                    intent = Intent(context, activationExtensions.activationActivityClass()),
                    priority = 1
                )
            }
            else -> {
                null
            }
        }
        notification?.let { notificationSender.send(it) }
        // Success is returned whether or not a notification was sent, so WorkManager never retries
        // a run.
        return Result.success()
    }

    companion object {
        /**
         * Queues the two reminders of an activation that has begun: five minutes and a day later,
         * each run once; starting activation again keeps the ones already queued.
         */
        fun schedule(context: Context) {
            val workManager = WorkManager.getInstance(context)
            // 24 * 60L is 1440 minutes, a day. Each pair's trigger serves as both the input data
            // read by doWork and the unique work name.
            for ((trigger, minutes) in listOf("trigger 5min" to 5L, "trigger 24h" to 24 * 60L)) {
                val request =
                    OneTimeWorkRequestBuilder<ActivationNotificationsScheduler>()
                        .setInitialDelay(minutes, TimeUnit.MINUTES)
                        .setInputData(workDataOf("trigger" to trigger))
                        .build()
                // The two names are separate, so the reminders never replace each other. KEEP only
                // skips the new request while work of the same name is still unfinished.
                workManager.enqueueUniqueWork(trigger, ExistingWorkPolicy.KEEP, request)
            }
        }
    }
}
