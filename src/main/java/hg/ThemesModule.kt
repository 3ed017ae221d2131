/*
 * Builds the themes panel for one keyboard from the app's dependencies component and the
 * keyboard's app module. Each call to themesStoreProvider reads the context, repository and
 * analytics at that moment and builds a new presenter. That presenter holds viewProvider, and each
 * call to viewProvider builds a new controller with its own picker view and picker presenter. All
 * of these share the same repository and analytics.
 */
package hg

import android.os.Handler
import android.os.Looper
import app.di2.ContextHolder
import app.di2.ErrorMessageHandler
import app.di4.DispatcherProvider
import app.ime.AppModule
import app.keyboard.callbacks.MessagePresenter
import app.network.NetworkObserver
import app.sync.SyncStatus
import app.themes.ThemeRepository
import app.themes.picker.ThemeModel
import app.themes.picker.ThemesButtonController
import app.themes.picker.ThemesPresenter
import ie.DependenciesComponent
import javax.inject.Provider
import themes.picker.ThemePickerPresenter
import themes.picker.ThemePickerView
import themestyles.PickerStyles

/**
 * The themes panel's parts for one keyboard: its presenter, and a new panel view (with its preview
 * popup) each time the panel opens.
 */
class ThemesModule(appComponent: DependenciesComponent, components: AppModule) {
    @JvmField
    val themesStoreProvider: Provider<ThemesPresenter> = Provider {
        val context = appComponent.context
        // This cast requires the component's themes repository to be a ThemeRepository; any other
        // type throws ClassCastException on the first get().
        val repository = appComponent.themesRepository() as ThemeRepository
        val analytics = appComponent.analytics()
        // Declared inside the outer lambda, so the views built from it reuse the context,
        // repository and analytics read for this presenter.
        val viewProvider = Provider {
            ThemesButtonController(
                context,
                components.viewsHandler,
                components.lifecycleOwner,
                ThemeStyles(context, repository),
                ThemePickerView(
                    context,
                    components.viewsHandler,
                    components.lifecycleOwner,
                    ThemePickerPresenter(repository, analytics),
                    PickerStyles(context, repository),
                ),
            )
        }
        ThemesPresenter(
            viewProvider,
            repository,
            DispatcherProvider(0),
            ErrorMessageHandler(MessagePresenter(context, Handler(Looper.getMainLooper())), ContextHolder(context)),
            appComponent.networkObserverProvider.get() as NetworkObserver,
            SyncStatus(appComponent.syncStatus),
            components.lifecycleOwner,
            components.viewsHandler,
            ThemeModel(),
            analytics,
        )
    }
}
