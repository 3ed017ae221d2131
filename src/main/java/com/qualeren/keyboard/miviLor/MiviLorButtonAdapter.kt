/*
 * Builds the keyboard toolbar button for the social hub feed. A new service graph and content
 * source are created from the shared component registry on each call. The button's configured
 * content type strings are turned into a set, and that set is encoded into the request URL. An
 * OkHttp client carrying the two configured interceptors backs a Retrofit API client. A repository
 * then pairs that client with the services cache and is handed to the returned button.
 */
package com.qualeren.keyboard.miviLor

import android.content.Context
import androidx.annotation.Keep
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient
import com.qualeren.sdk.internal.framework.database.MiviLorContentSource
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import com.jalbedor.buttons.ToolbarButtonAdapter
import content.SocialHubContentType
import app.MochaApp
import jalbedor.text.chat.ComponentRegistry
import app.di.ServiceGraph
import modules.AppModule
import hub.SocialHubConfig
import app.hub.MiviLorInfoItem
import hub.SocialHubRepository
import hub.SocialHubToolbarButton
import app.ime.Button2
import ime.LiveScorePreferenceManager
import okhttp3.OkHttpClient
import providers.CachedProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Keep
class MiviLorButtonAdapter : ToolbarButtonAdapter {

    /**
     * A null list yields an empty set, and repeated values collapse into one entry.
     */
    private fun getMiviLorContentTypes(contentTypes: List<String>?): Set<SocialHubContentType> {
        return contentTypes?.map { SocialHubContentType.fromValue(it) }?.toSet() ?: setOf()
    }

    override fun create(
        context: Context,
        components: LiveScorePreferenceManager,
        button: KeyboardToolbarButton
    ): Button2 {
        val componentRegistry = ComponentRegistry.privateInstance
        // Nothing is cached between calls, so each create call builds its own graph, HTTP client
        // and repository.
        val serviceGraph = ServiceGraph(AppModule(), components, componentRegistry)
        val contentSource = MiviLorContentSource(
            componentRegistry.appContext,
            components.lifecycleOwner,
            CachedProvider(serviceGraph.provider),
            components.navigator,
            serviceGraph.viewModelProvider.get()
        )
        val contentTypes = getMiviLorContentTypes(button.contentTypes)
        val excludeContentTypes = setOf<SocialHubContentType>()
        val title = button.resolveTitle(context, R.string.mocha_social_hub_title)

        val dependency = contentSource.provider.get()
        val services = contentSource.services
        val config = services.config
        val httpClientBuilder = OkHttpClient.Builder()
        // OkHttp runs application interceptors in the order they were added, so the primary one
        // always sees the request before the secondary one.
        httpClientBuilder.addInterceptor(config.primaryInterceptor)
        httpClientBuilder.addInterceptor(config.secondaryInterceptor)
        val include = SocialHubConfig.joinContentTypes(contentTypes)
        val exclude = SocialHubConfig.joinContentTypes(excludeContentTypes)
        // included types take precedence over excluded ones; with neither, all content is requested
        val path = when {
            include.isNotEmpty() -> "include/$include"
            exclude.isNotEmpty() -> "exclude/$exclude"
            else -> "all"
        }
        // The base URL must end in a slash for Retrofit to accept it, and the interface's "."
        // endpoint then resolves to this exact URL.
        val apiClient = Retrofit.Builder()
            .baseUrl(MochaApp.framework.apiClient.resolve("https://social.example/") + "$path/${config.campaign.campaignId}/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClientBuilder.build())
            .build()
            .create(MiviLorApiClient::class.java)
        val repository = SocialHubRepository(apiClient, services.cache)

        // The key string uses the sets' toString form, for example "MiviLor,[...],[]" when nothing
        // is excluded.
        return SocialHubToolbarButton(
            contentSource.context,
            contentSource.lifecycleOwner,
            dependency,
            contentSource.navigator,
            repository,
            "MiviLor,$contentTypes,$excludeContentTypes",
            contentTypes,
            MiviLorInfoItem(R.string.mocha_social_hub_title)
        )
    }
}
