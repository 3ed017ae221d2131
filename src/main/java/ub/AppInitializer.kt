package ub

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.AnalyticsTracker
import app.di4.DispatchersModule
import com.jalbedor.sdk.JalbedorSdk
import com.qualeren.keyboard.framework.analytics.internal.LifecycleStateObserver
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import ie.DependenciesComponent
import javax.inject.Provider

/**
 * Sets up the app's components once per process; the application and the launcher both call it.
 */
class AppInitializer {
    companion object {
        private var initialized = false

        /** Opens the main app at [screen] (with [parameter]), as a notification's tap does. */
        @JvmStatic
        fun mainAppIntent(context: Context, screen: tc.ScreenType, parameter: tc.ScreenParameter?): android.content.Intent =
            android.content.Intent(context, com.calsara.keyboard.features.mainApp.MainAppActivity::class.java)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("EXTRA_SCREEN_TYPE", screen)
                .putExtra("parameter", parameter)

        @JvmStatic
        fun initialize(context: Context) {
            session.SessionManager.instance.attach(context)
            if (initialized) return
            initialized = true
            val appContext = context.applicationContext
            val component = DependenciesComponent(appContext)
            val analytics = AnalyticsTracker(appContext)
            component.analytics = Provider<Any> { analytics }
            component.dispatcherProvider = Provider<Any> { DispatchersModule.provideDispatchers() }
            component.keyboardThemesRepoProvider = dagger.internal.DoubleCheck.provider(Provider<Any> { app.themes.ThemesModule.themeRepository(appContext) })
            // The keyboard's toolbar-item colours (ABC bar), read by the feature graphs (CoreServiceProvider).
            component.activeItemStylesProvider = dagger.internal.DoubleCheck.provider(Provider<Any> { app.theme.ActiveItemStyles(component.themesRepository(), appContext) })
            component.linkNavigatorProvider = dagger.internal.DoubleCheck.provider(Provider<Any> { app.keyboard.callbacks.LinkNavigator(appContext) })
            component.networkObserverProvider = dagger.internal.DoubleCheck.provider(Provider<Any> { app.network.NetworkMonitor(appContext, android.os.Handler(android.os.Looper.getMainLooper())) })
            // The config the SDK was started with (JalbedorSdk.start, below), read by the social hub's
            // graph (app.di.ServiceGraph) once the keyboard builds its button.
            component.sdkConfigProvider = Provider<Any> { com.qualeren.sdk.MochaSdk.sdk.config }
            SdkHolder.privateInstance = component
            // The SDK starts once the app's component is set (MochaSdk.start reads it).
            JalbedorSdk.start(appContext, appContext.getString(R.string.mocha_sdk_campaign_id))
            // The SDK's analytic events (its search widget's clicks and impressions) go to the app's
            // analytics as the app's own events, for as long as the process lives, as the SDK's own
            // observers do.
            com.qualeren.sdk.MochaSdk.Analytics.analyticEventLiveData()
                .observeForever(app.ime.AnalyticsEventForwarder(analytics)::invoke)
            // The app's launch, foreground and background events, for as long as the process lives.
            ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleStateObserver(analytics))
            // The content-updates worker reaches the vibes through this.
            am.VibesExtensions.initialize()
        }
    }
}
