package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import ho.a_2
import sdk.MochaApp

@Keep
class MochaSdkQuickLinks private constructor() {

    internal lateinit var quickLinksRepository : QuickLinksRepository
    internal lateinit var imeRepository : KeyboardContextResolver

    @get:JvmName("quickLinksLiveData")
    val quickLinksLiveData
        get() = quickLinksRepository.quickLinks

    var quickLinksController : QuickLinksController?
        get() = quickLinksRepository.quickLinkRouter.quickLinksController
        set(value) {
            quickLinksRepository.quickLinkRouter.quickLinksController = value
        }

    fun getQuickLinks() {
        quickLinksRepository.load()
    }

    fun setQuickLinksVisibility(visible : Boolean, enabled : Boolean) {
        quickLinksRepository.visible = visible
        quickLinksRepository.enabled = enabled
    }

    /**
     * The filtered set replaces the earlier one rather than merging with it, so passing an empty
     * set leaves quick links disabled in every context.
     */
    fun setQuickLinksEnabledInContexts(contexts : Set<KeyboardContext>) {
        // quick links are never enabled in incognito or password fields
        imeRepository.imeContext.quickLinksContexts = contexts.filter { context ->
            context != KeyboardContext.INCOGNITO && context != KeyboardContext.PASSWORD
        }.toSet()
        // Runs after quickLinksContexts is assigned so it sees the new set.
        a_2.a()
    }

    /**
     * Both repositories come from MochaApp.repository, which must be ready before construction.
     */
    init {
        val injector = MochaApp.repository
        quickLinksRepository = injector.quickLinksRepository.get()
        imeRepository = injector.keyboardContextResolver.get()
    }

    companion object
}
