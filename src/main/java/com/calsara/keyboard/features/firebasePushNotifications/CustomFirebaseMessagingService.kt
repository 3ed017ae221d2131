/*
 * Turns each incoming message that has a notification part into a system notification; messages
 * without one are ignored here. Tapping the notification fires a one-shot, immutable PendingIntent
 * that views the open-url-in-browser value from the data payload. The notification is posted on
 * the default channel id from resources, and that channel is created first on Android O and later.
 */
package com.calsara.keyboard.features.firebasePushNotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import app.keyboard.callbacks.Logger
import rc.PushNotificationTarget

class CustomFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remote: RemoteMessage) {
        val notification = remote.notification

        if (notification != null) {
            val dataPayload = remote.data

            // If building the view intent throws, for example when Uri.parse gets no value, a tap
            // opens PushNotificationTarget.activityClass instead.
            val url =
                try {
                    Intent(Intent.ACTION_VIEW, Uri.parse(dataPayload["open-url-in-browser"]))
                } catch (t: Throwable) {
                    Intent(this, PushNotificationTarget.activityClass)
                }
            url.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val pi =
                PendingIntent.getActivity(
                    this,
                    0,
                    url,
                    PendingIntent.FLAG_ONE_SHOT or
                        PendingIntent.FLAG_IMMUTABLE,
                )

            val channelId =
                getString(R.string.firebase_push_notifications_default_channel_id)
            val ringtoneUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val builder =
                NotificationCompat.Builder(this, channelId).apply {
                    setSmallIcon(R.drawable.mocha_push_notification_icon)
                    setColor(
                        this@CustomFirebaseMessagingService.getColor(
                            R.color.mocha_firebase_push_notifications_icon_color,
                        ),
                    )
                    // Calling toString() on a null title or body gives the text "null".
                    setContentTitle(notification.title.toString())
                    setContentText(notification.body.toString())
                    setAutoCancel(true)
                    setSound(ringtoneUri)
                    setContentIntent(pi)
                }

            // Create a channel if needed (since Android O)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created on every message from Android O on, with its id also used as
            // its name; creating an existing channel again leaves it in place. Every notification
            // is posted with id 0, so each new one replaces any earlier one still shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)

                manager.createNotificationChannel(channel)
            }

            // Notify
            manager.notify(0, builder.build())
        }
    }

    /**
     * The new token is only logged here.
     */
    override fun onNewToken(token: String) {
        Logger.d("New Token: $token")
    }
}
