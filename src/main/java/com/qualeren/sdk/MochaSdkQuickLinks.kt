/*
 * Lets callers control quick links by forwarding each call to a QuickLinksRepository and a
 * KeyboardContextResolver, both obtained from MochaApp.repository in init. Loading, the visibility
 * flags and the controller live on the repository. The set of keyboard contexts allowed to show
 * quick links lives on the resolver's imeContext.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import logging.Logger
import app.MochaApp

@Keep
class MochaSdkQuickLinks internal constructor() {

    internal lateinit var quickLinksRepository : QuickLinksRepository
    internal lateinit var imeRepository : KeyboardContextResolver

    @get:JvmName("quickLinksLiveData")
    val quickLinksLiveData
        get() = quickLinksRepository.quickLinks

    /**
     * Reads and writes go straight through to the repository's quickLinkRouter, so this controller
     * is the same one every other user of that router sees.
     */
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
     * Passing {INCOGNITO, PASSWORD} stores an empty set. The filtered set replaces the previous
     * one rather than adding to it.
     */
    fun setQuickLinksEnabledInContexts(contexts : Set<KeyboardContext>) {
        // quick links are never enabled in incognito or password fields
        imeRepository.imeContext.quickLinksContexts = contexts.filter { context ->
            context != KeyboardContext.INCOGNITO && context != KeyboardContext.PASSWORD
        }.toSet()
        Logger.log()
    }

    init {
        val injector = MochaApp.repository
        quickLinksRepository = injector.quickLinksRepositoryProvider.get()
        imeRepository = injector.keyboardContextResolver.get()
    }

    companion object
}
