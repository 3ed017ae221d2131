package navigation

import android.app.Activity

/**
 * Leaves the screens of an activity: holds the activity that they close.
 */
open class Navigator(@JvmField val activity: Activity)
