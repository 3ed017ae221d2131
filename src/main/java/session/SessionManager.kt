package session

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import history.ActivationHistory

/**
 * The keyboard's activation state, read from the device's input method settings, and the screen
 * that leads the user through activation.
 */
class SessionManager private constructor() {
    private var context: Context? = null

    /** Gives the manager the application context; the app start calls it before any read. */
    fun attach(context: Context) {
        this.context = context.applicationContext
    }

    fun keyboardState(): KeyboardState {
        val context = checkNotNull(context) { "SessionManager.attach(context) was not called" }
        val packageName = context.packageName
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val enabled = inputMethodManager.enabledInputMethodList.any { it.packageName == packageName }
        val current = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        val selected = current != null && current.substringBefore('/') == packageName
        return KeyboardState(enabled, selected)
    }

    fun activationActivityClass(): Class<*> = ActivationActivity::class.java

    /** Whether the user has finished activation (its last screen records it). */
    fun isSignedIn(): Boolean = ActivationHistory(checkNotNull(context)).isActivationCompleted

    companion object {
        @JvmField
        val instance = SessionManager()

        @JvmStatic
        fun instance(): SessionManager = instance

        /** Leads a user who has not finished activation into the activation activity; its end opens the main app. */
        @JvmStatic
        fun signIn() {
            val context = checkNotNull(instance.context)
            session = Session().apply {
                onFinish = { activity ->
                    activity.startActivity(Intent(activity, MainAppActivity::class.java))
                    activity.finish()
                }
            }
            context.startActivity(Intent(context, instance.activationActivityClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** Timing of the activation slides; none until the keyboard config gives one. */
        @JvmField
        var autoAdvanceConfig: AutoAdvanceConfig? = null

        /** The activation the host app began, if any; its onFinish closes activation in its place. */
        @JvmField
        var session: Session? = null
    }
}
