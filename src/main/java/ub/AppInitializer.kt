package ub

import android.content.Context
import app.core.AnalyticsTracker
import app.di4.DispatchersModule
import db.SdkHolder
import ie.DependenciesComponent
import javax.inject.Provider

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
            val appContext = context.applicationContext
            val component = DependenciesComponent(appContext)
            val analytics = AnalyticsTracker(appContext)
            component.analytics = Provider<Any> { analytics }
            component.dispatcherProvider = Provider<Any> { DispatchersModule.provideDispatchers() }
            SdkHolder.privateInstance = component
        }
    }
}
