package app.wallpapers

import app.di3.ActivityComponent
import app.errors.FullScreenErrorPresenter
import app.keyboard.callbacks.SchedulerProvider
import app.network.NetworkObserver
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter
import core.VibesSyncStatusContent
import dagger.android.AndroidInjector
import javax.inject.Provider

/**
 * The wallpapers list's entry in app/di3's injector map (shown by the main app's themes tab): its
 * error presenter, and a provider of its presenter over the app's schedulers and network observer
 * and the activity's error handler.
 */
class WallpapersInjector(private val activityComponent: ActivityComponent) : Provider<AndroidInjector.Factory<*>> {
    override fun get(): AndroidInjector.Factory<*> = AndroidInjector.Factory<WallpapersFragment> {
        AndroidInjector { fragment ->
            val appComponent = activityComponent.appComponent
            fragment.fullScreenErrorPresenter = FullScreenErrorPresenter()
            fragment.injector = Provider {
                WallpapersPresenter(
                    (appComponent.schedulersProvider as Provider<*>).get() as SchedulerProvider,
                    (appComponent.jsonProvider as Provider<*>).get() as NetworkObserver,
                    ActivityComponent.createDataSources(activityComponent),
                    VibesSyncStatusContent(),
                )
            }
        }
    }
}
