package history

import android.content.Context
import android.content.SharedPreferences

/**
 * What the user has done in activation: whether it was completed, and the answers kept beside it
 * (the data-collection consent).
 */
class ActivationHistory(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    val isActivationCompleted: Boolean
        get() = preferences.getBoolean("activation_completed", false)

    /**
     * Records a step of activation: [completed] tells whether it completed activation (the success
     * screen); a step that does not (a consent answer) leaves a completed activation in place.
     */
    fun update(completed: Boolean) {
        preferences.edit().putBoolean("activation_completed", isActivationCompleted || completed).apply()
    }

    companion object {
        const val PREFS_NAME = "activation_history"
    }
}
