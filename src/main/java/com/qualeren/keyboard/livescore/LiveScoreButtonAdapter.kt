package com.qualeren.keyboard.livescore

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import app.di2.ContextHolder
import app.di2.ErrorMessageHandler
import app.di4.DispatcherProvider
import app.ime.AppModule
import app.ime.ToolbarButton
import app.keyboard.callbacks.MessagePresenter
import app.keyboard.callbacks.SdkComponent
import app.network.NetworkObserver
import app.theme.ActiveItemStyles
import com.jalbedor.buttons.ToolbarButtonAdapter
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.livescore.api.factory.LiveScoreApiClientFactory_Factory
import com.qualeren.keyboard.livescore.api.repository.LiveScoreRepository
import com.qualeren.keyboard.livescore.api.repository.LiveScoreSocketRepository
import com.qualeren.keyboard.livescore.api.service.LiveScoreSocketApiService
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import db.SdkHolder
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import livescore.LiveScoreCardItem
import livescore.LiveScorePreferenceManager
import livescore.LiveScoreStateFactory
import livescore.LiveScoreView
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import uf.LiveScoreCardStyler
import uf.LiveScoreStyles

/**
 * The "livescore" toolbar button (named in the keyboard config, built by ButtonAdapterFactory by
 * class name): a LiveScoreCardItem whose presenter, one per button, shows the live-score screen.
 */
@Keep
class LiveScoreButtonAdapter : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: AppModule,
        button: KeyboardToolbarButton,
    ): ToolbarButton {
        val dependencies = checkNotNull(SdkHolder.privateInstance) { "AppInitializer.initialize was not called" }
        val appContext = dependencies.context
        Preconditions.checkNotNullFromProvides(appContext)
        val analytics = dependencies.analytics()
        Preconditions.checkNotNullFromProvides(analytics)
        val themesRepository = dependencies.themesRepository()
        Preconditions.checkNotNullFromProvides(themesRepository)
        val networkObserverProvider = dependencies.networkObserverProvider

        val messagePresenter = MessagePresenter(appContext, Handler(Looper.getMainLooper()))
        val errorMessageHandler = ErrorMessageHandler(messagePresenter, ContextHolder(appContext))
        // REST client: no request goes out without a network (SdkComponent), bodies read with Gson.
        val apiClientFactory = LiveScoreApiClientFactory_Factory.create(
            Provider { SdkComponent(networkObserverProvider.get() as NetworkObserver) },
            Provider { HttpLoggingInterceptor() },
            Provider { GsonConverterFactory.create() },
        ).get()
        val repository = LiveScoreRepository(apiClientFactory.create())
        val socketRepository = LiveScoreSocketRepository(LiveScoreSocketApiService(Dispatchers.IO, OkHttpClient()))
        val preferenceManager = LiveScorePreferenceManager(
            appContext.getSharedPreferences("mocha_livescore", Context.MODE_PRIVATE),
        )
        // A new screen view each time the screen is shown.
        val viewProvider = Provider {
            LiveScoreView(
                appContext,
                components.viewsHandler,
                components.lifecycleOwner,
                LiveScoreStyles(themesRepository),
                ActiveItemStyles(themesRepository, appContext),
                LiveScoreCardStyler(themesRepository),
            )
        }
        // One presenter for the button: the card hands itself to it and pushes that same one.
        val presenterProvider = DoubleCheck.provider(
            LiveScoreStateFactory(
                Provider { errorMessageHandler },
                Provider { DispatcherProvider(0) },
                networkObserverProvider,
                viewProvider,
                Provider { components.editor },
                Provider { appContext },
                Provider { analytics },
                Provider { socketRepository },
                Provider { preferenceManager },
                Provider { repository },
                Provider { messagePresenter },
            ),
        )
        return LiveScoreCardItem(analytics, components.navigator, presenterProvider, components.lifecycleOwner)
    }
}
