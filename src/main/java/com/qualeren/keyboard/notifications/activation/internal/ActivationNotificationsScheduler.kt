package com.qualeren.keyboard.notifications.activation.internal

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.r_2
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import jalbedor.text.chat.component
import history.ActivationHistory
import javax.inject.Inject
import notification.NotificationData
import notification.NotificationSender
import session.SessionManager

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

    val appName: String
        get() = context.getString(R.string.mocha_keyboard_name)

    /**
     * Sends at most one activation reminder per run, chosen from the keyboard state and the
     * "trigger" input.
     */
    override fun doWork(): r_2 {
        // The lateinit fields are empty until this injection runs, so it has to come before any of
        // them, appName included, is read.
        component.inject(this)

        val msg = inputData.getString("trigger")

        val isKeyboardActive = activationExtensions.keyboardState().isEnabled()
        val isActivationCompleted = activationExtensions.keyboardState().isSelected()

        // Order matters: the enabled-but-not-selected reminder wins first, then the five-minute
        // text, and any other run with the keyboard disabled falls back to the 24-hour text.
        val notification = when {
            isKeyboardActive && !isActivationCompleted && !activationHistory.isActivationCompleted -> {
                NotificationData(
                    context.getString(R.string.mocha_activation_notification_switch_title, appName),
                    context.getString(R.string.mocha_activation_notification_switch_content),
                    destination = Intent(context, activationExtensions.activationActivityClass()),
                    priority = 1
                )
            }
            !isKeyboardActive && msg == "trigger 5min" -> {
                NotificationData(
                    context.getString(R.string.mocha_activation_notifications_5min_title, appName),
                    context.getString(R.string.mocha_activation_notification_5min_content, appName),
                    destination = Intent(context, activationExtensions.activationActivityClass()),
                    priority = 1
                )
            }
            !isKeyboardActive -> {
                NotificationData(
                    context.getString(R.string.mocha_activation_notification_24h_title, appName),
                    context.getString(R.string.mocha_activation_notification_24h_content),
                    destination = Intent(context, activationExtensions.activationActivityClass()),
                    priority = 1
                )
            }
            else -> {
                // Nothing to send when the keyboard is enabled and activation is already selected
                // or recorded.
                null
            }
        }
        notification?.let { notificationSender.send(it) }
        // Success is returned even when no notification was sent.
        return r_2.b()
    }
}
