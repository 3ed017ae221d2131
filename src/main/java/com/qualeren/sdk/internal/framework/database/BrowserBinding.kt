package com.qualeren.sdk.internal.framework.database

import android.content.Context
import app.browser.search.BrowserStyles
import app.core.AnalyticsTracker
import app.ime.AppModule
import browser.KeyboardHandler
import ie.DependenciesComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import metrics.BrowserTracker
import search.BrowserPopupLifecycleOwner
import settings.SearchSettings

/**
 * The in-keyboard browser's component (injection.BrowserHolder.browserComponent): the app's
 * dependencies and the keyboard's parts, from which the browser's views and buttons are built.
 */
class BrowserBinding(
    @JvmField val dependencies: DependenciesComponent,
    @JvmField val components: AppModule,
) {
    private val mainScope: CoroutineScope by lazy { MainScope() }

    /** The search presenters whose screens the link sheet takes the focus from while it is open. */
    @JvmField val browserPopupLifecycleOwner = BrowserPopupLifecycleOwner()

    fun keyboardHandler(): KeyboardHandler = KeyboardHandler(
        components.viewsHandler,
        components.editor,
        SearchSettings(dependencies.context.getSharedPreferences("search_settings", Context.MODE_PRIVATE)),
    )

    fun analytics(): BrowserTracker = BrowserTracker(dependencies.analytics() as AnalyticsTracker)

    fun mainScope(): CoroutineScope = mainScope

    fun createStyles(): BrowserStyles = BrowserStyles(dependencies.themesRepository(), dependencies.context)
}
