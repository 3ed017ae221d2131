package rc

import com.calsara.keyboard.EntryActivity

/**
 * The activity a push notification opens when its message names no URL: the app's launcher.
 */
object PushNotificationTarget {
    @JvmField
    var activityClass: Class<*> = EntryActivity::class.java
}
