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

    fun update(completed: Boolean) {
        preferences.edit().putBoolean("activation_completed", completed).apply()
    }

    companion object {
        const val PREFS_NAME = "activation_history"
    }
}
