/*
 * Exposes read-only views of the client configuration held by a ClientConfigRepository that is
 * fetched from MochaApp.repository when an instance is built. Every getter calls
 * settings.getConfig() again on each access, so the values follow the current config rather than a
 * stored copy.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository
import app.MochaApp

@Keep
class MochaSdkProperties internal constructor() {

    internal lateinit var clientConfigRepository : ClientConfigRepository

    /**
     * Keys from properties come first, then keys from lists. A key present in both appears twice.
     * A missing apiImplementationConfig yields an empty list.
     */
    val configProperties : List<String>
            get() = mutableListOf<String>().apply {
                val props = clientConfigRepository.settings.getConfig().apiImplementationConfig?.properties ?: emptyMap()
                addAll(props.keys)

                val lists = clientConfigRepository.settings.getConfig().apiImplementationConfig?.lists ?: emptyMap()
                addAll(lists.keys)
            }

    val advancedTracking : Boolean
        get() = clientConfigRepository.settings.getConfig().advancedTracking == true

    /**
     * For a format like "q=%suggestion%" this returns "q=". It is null when no format is
     * configured.
     */
    val ikbSearchUrlFormat : String?
        get() = clientConfigRepository.settings.getConfig().ikbSearchUrlFormat?.replace(SEARCH_SUGGESTION_PLACEHOLDER, "")

    fun getListProperty(key : String) : List<Any?>? = clientConfigRepository.settings.getConfig().apiImplementationConfig?.lists?.get(key) as List<Any?>?

    fun getProperty(key : String) : Any? = clientConfigRepository.settings.getConfig().apiImplementationConfig?.properties?.get(key)

    companion object {
        private const val SEARCH_SUGGESTION_PLACEHOLDER = "%suggestion%"
    }

    init {
        val injector = MochaApp.repository
        clientConfigRepository = injector.clientConfigRepositoryProvider.get()
    }
}
