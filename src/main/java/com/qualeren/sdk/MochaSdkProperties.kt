package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository
import sdk.MochaApp

@Keep
class MochaSdkProperties private constructor() {

    internal lateinit var clientConfigRepository : ClientConfigRepository

    val configProperties : List<String>
            get() = mutableListOf<String>().apply {
                // Built fresh on every read, so it reflects the current preferences; scalar
                // property keys come first, then list keys, and a key present in both appears
                // twice.
                val props = clientConfigRepository.preferences.value?.implementationConfig?.properties ?: emptyMap()
                addAll(props.keys)

                val lists = clientConfigRepository.preferences.value?.implementationConfig?.lists ?: emptyMap()
                addAll(lists.keys)
            }

    /**
     * Calls load() on each access instead of caching the result.
     */
    val advancedTracking : Boolean
        get() = clientConfigRepository.clientConfigLoader.load().advancedTracking

    /**
     * Strips the placeholder, so a format of "q=%suggestion%" yields "q=".
     */
    val ikbSearchUrlFormat : String?
        get() = clientConfigRepository.clientConfigLoader.load().ikbSearchUrl?.replace(SEARCH_SUGGESTION_PLACEHOLDER, "")

    fun getListProperty(key : String) : List<Any?>? = clientConfigRepository.preferences.value?.implementationConfig?.lists?.get(key)

    fun getProperty(key : String) : Any? = clientConfigRepository.preferences.value?.implementationConfig?.properties?.get(key)

    companion object {
        private const val SEARCH_SUGGESTION_PLACEHOLDER = "%suggestion%"
    }

    /**
     * Dependencies are pulled from MochaApp.repository at construction, so the app repository must
     * already be set up before this class is created.
     */
    init {
        val injector = MochaApp.repository
        clientConfigRepository = injector.clientConfigRepository.get()
    }
}
