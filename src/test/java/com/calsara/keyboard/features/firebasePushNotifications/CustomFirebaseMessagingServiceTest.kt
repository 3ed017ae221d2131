/*
 * Checks how CustomFirebaseMessagingService turns a delivered message into a notification. deliver
 * packs string extras into a messaging-event intent and starts the service with it: the
 * "gcm.notification." keys form the notification part of the message, and other keys are data.
 * Each test then reads the posted notification's title and text, and the intent held by its
 * content PendingIntent.
 */
package com.calsara.keyboard.features.firebasePushNotifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A pushed message becomes a notification that opens its URL, or the main app without one. */
@RunWith(RobolectricTestRunner::class)
class CustomFirebaseMessagingServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun deliver(vararg extras: Pair<String, String>) {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        // create followed by startCommand hands the intent to the service the way the system
        // would.
        Robolectric.buildService(CustomFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun messageWithUrlOpensIt() {
        deliver("gcm.notification.title" to "Sale", "gcm.notification.body" to "50% off", "open-url-in-browser" to "https://example.org/sale")

        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Sale", shadowOf(notification).contentTitle)
        assertEquals("50% off", shadowOf(notification).contentText)
        // savedIntent is the Intent wrapped by the PendingIntent. With a URL, it is a VIEW intent
        // for that address.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/sale", opened.dataString)
    }

    @Test
    fun messageWithoutUrlOpensTheAppAndDataOnlyMessageShowsNothing() {
        // The app's start-up hook that CalsaraApplication runs names the activity to open.
        app.di4.ActivationInitializer(0).initialize()

        // A message with only data keys and no notification title or body posts nothing.
        deliver("only-data" to "x")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        deliver("gcm.notification.title" to "Hello", "gcm.notification.body" to "New themes")
        val opened = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        // Without a URL, the notification opens MainAppActivity by explicit component.
        assertEquals(MainAppActivity::class.java.name, opened.component?.className)
    }
}
