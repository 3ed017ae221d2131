package injection

import android.content.Context
import android.content.Intent

/**
 * Runs the action of a toolbar button that the SDK handles by the button's id: the logo opens the
 * app (its launcher activity) in a task of its own.
 */
class ActionHandler(private val context: Context) {
    fun handle(buttonId: String?) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
