package session

import android.app.Activity

/** An activation begun by the host app: onFinish, when given, closes the activation activity in its stead. */
class Session {
    @JvmField
    var onFinish: ((Activity) -> Unit)? = null
}
