/*
 * Builds and posts a notification from a NotificationContent. Each send creates the channel on
 * Android 8 and later and takes the next id from a counter shared by all instances. It then wraps
 * the content's intent in a pending intent keyed by that id and posts the notification under the
 * same id.
 */
package vf

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * Posts the app's own notifications (new content, activation reminders) on one channel; each one
 * gets its own id, so a later one does not replace an earlier one.
 */
class NotificationSender @Inject constructor(private val context: Context) {
    fun send(content: NotificationContent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = context.getString(R.string.main_app_notifications_channel_id)
        // Channels exist only from API 26, and creating one that already exists does not fail, so
        // this runs on every send.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.mocha_keyboard_name), NotificationManager.IMPORTANCE_HIGH),
            )
        }
        // The counter starts at 1 on the first send in a process and starts again after the
        // process restarts.
        val id = nextId.incrementAndGet()
        // Using the id as the request code gives each notification its own pending intent, because
        // with a shared code FLAG_UPDATE_CURRENT would overwrite the earlier intent's extras.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                id,
                content.intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        val builder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.mocha_push_notification_icon)
                .setContentTitle(content.title)
                .setContentText(content.text)
                .setLargeIcon(content.image)
                .setPriority(content.priority)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        manager.notify(id, builder.build())
    }

    private companion object {
        /**
         * The counter lives in the companion, so all instances share it, and AtomicInteger keeps
         * ids distinct when sends come from several threads.
         */
        val nextId = AtomicInteger()
    }
}
