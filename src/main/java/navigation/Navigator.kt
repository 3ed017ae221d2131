package navigation

import android.app.Activity

/**
 * Leaves the screens of an activity: holds the activity that they close.
 */
class Navigator(@JvmField val activity: Activity)
