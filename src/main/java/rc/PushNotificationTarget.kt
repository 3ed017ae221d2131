package rc

import com.calsara.keyboard.EntryActivity

/**
 * The activity a push notification opens when its message names no URL: the app's launcher until the
 * app's start-up hook (app.di4.ActivationInitializer kind 0) names the main app.
 */
object PushNotificationTarget {
    @JvmField
    var activityClass: Class<*> = EntryActivity::class.java
}
