package ub

import android.content.Context

/**
 * Sets up the app's components once per process; the application and the launcher both call it.
 */
class AppInitializer {
    companion object {
        private var initialized = false

        @JvmStatic
        fun initialize(context: Context) {
            if (initialized) return
            initialized = true
        }
    }
}
