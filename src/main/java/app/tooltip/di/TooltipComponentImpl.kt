package app.tooltip.di

import androidx.room.Room
import app.chat.ComposeViewModel
import app.chat2.AiRequestHandler
import app.chat2.RateLimiter
import app.chat2.TopicModel
import app.core.AnalyticsTracker
import app.garmeria.repository.GarmeRiaApi
import app.garmeria.repository.GarmeRiaRepository
import app.ime.AppModule
import app.tooltip.TooltipDependencies
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import ie.DependenciesComponent
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import preferences.LanguagePreferences
import tracking.Analytics
import tracking.TooltipAnalytics

/**
 * The AI text tooltip's graph over the SDK's component ([dependenciesScope]) and the keyboard's
 * parts ([appModule]): its view model ([entryPointProvider]) and the AI request handler
 * ([loaderProvider]), each made once.
 */
class TooltipComponentImpl(
    @JvmField val dependenciesScope: DependenciesComponent,
    @JvmField val appModule: AppModule,
) : TooltipComponent {
    private val context = dependenciesScope.context

    private val languagePreferences = LanguagePreferences(context)

    private val database: Provider<GarmeRiaDatabase> = DoubleCheck.provider(Provider {
        Room.databaseBuilder(context, GarmeRiaDatabase::class.java, "jalbedor_text_database").build()
    })

    private val rateLimiter: Provider<RateLimiter> = DoubleCheck.provider(Provider {
        RateLimiter(database.get(), context, Dispatchers.IO, languagePreferences)
    })

    @JvmField
    val loaderProvider: Provider<AiRequestHandler> = DoubleCheck.provider(Provider {
        val repository = GarmeRiaRepository(GarmeRiaApi.create(context), Analytics(), TooltipAnalytics(), Moshi.Builder().build())
        AiRequestHandler(context, repository, languagePreferences, Dispatchers.IO, rateLimiter.get(),
            TopicModel(languagePreferences.sharedPreferences), TooltipAnalytics())
    })

    @JvmField
    val entryPointProvider: Provider<ComposeViewModel> = DoubleCheck.provider(Provider {
        ComposeViewModel(context, appModule.editor, appModule.navigator, loaderProvider.get(), rateLimiter.get(),
            languagePreferences, Dispatchers.Main)
    })

    fun buildSetup(): TooltipDependencies =
        TooltipDependencies(AnalyticsTracker(context), languagePreferences, context)

    override fun dependencies(): TooltipDependencies = buildSetup()
}
