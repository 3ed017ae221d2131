package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.framework.data.AppPreferences
import com.qualeren.sdk.search.internal.recents.RecentSearchStorage
import dependencies.SearchDependencies
import extensions.toFlow
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.MochaApp
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.ExcludedApps
import com.qualeren.sdk.internal.framework.data.BooleanPreference

class SearchViewModel(
    val recentSearchStorage: RecentSearchStorage,
    val onSubmitPressedObserver: Flow<*>,
    val dispatcher: CoroutineDispatcher,
    val preferences: AppPreferences,
) {
    val scope = CoroutineScope(dispatcher + SupervisorJob())
    val dependencies = SearchDependencies()

    val personalisedSearchState = run {
        // A preference with no stored value counts as disabled.
        val isPersonalisedSearchEnabled = preferences.personalisedSearchPreference.get() ?: false
        MutableStateFlow(isPersonalisedSearchEnabled)
    }

    val quickLinksFlow =
        with(dependencies.registry) {
            quickLinksRepository.quickLinks.toFlow().filterNotNull()
        }
    val searchFlow =
        with(dependencies.registry) {
            searchRepository.results.toFlow().filterNotNull().distinctUntilChanged()
        }

    init {
        // A submitted text (the keyboard's enter, MochaSdk.Search.onSubmitPressedEmitter) becomes
        // the first recent search.
        onSubmitPressedObserver
            .onEach { query -> launchSearch { recentSearchStorage.add(query as String) } }
            .launchIn(scope)
        // The stored recent searches are read once, so the widget lists them before any change.
        launchSearch { recentSearchStorage.getRecentSearches() }
    }

    /**
     * This suspends while the storage reads its list. An empty list gives false.
     */
    suspend fun hasRecentSearches(): Boolean {
        val recentSearches = recentSearchStorage.getRecentSearches()
        return recentSearches.isNotEmpty()
    }

    fun launchSearch(listener: suspend () -> Unit) {
        // The listener runs on the same dispatcher the scope was built with, and it inherits the
        // scope's other context elements.
        scope.launch(dispatcher) {
            listener()
        }
    }

    fun setPersonalisedSearchEnabled(isEnabled: Boolean) {
        // The preference and state flow receive the negation of the argument, while the analytics
        // event carries the argument itself. Keep both in mind when changing either side.
        val newValue = !isEnabled
        preferences.personalisedSearchPreference.set(newValue)
        personalisedSearchState.value = newValue
        dependencies.settingsRouter().route.send(AnalyticEvent.PersonalisedSearchChangedEvent(isEnabled))
    }

    /** Whether the private-search info popup was closed (it stays closed until the info is asked for again). */
    private val privateSearchWindowDismissed = BooleanPreference(preferences.sharedPreferences, "private_search_window_dismissed")

    /** The widget is hidden in the apps that the SDK excludes (the text field's package). */
    fun isSupportedInCurrentApp(): Boolean {
        val packageName = MochaApp.framework.imeContextProvider.get().editorInfo?.packageName
        return packageName !in ExcludedApps.excludedPackages
    }

    /** Private search on (personalised search off): the widget shows its private-search panel. */
    fun isPrivateSearchEnabled(): Boolean = personalisedSearchState.value

    fun hasPrivateSearchWindowBeenDismissed(): Boolean = privateSearchWindowDismissed.get() ?: false

    fun onPrivateSearchCloseInfoPressed() {
        privateSearchWindowDismissed.set(true)
    }

    fun onShowInfoPressed() {
        privateSearchWindowDismissed.set(false)
    }

    /** A deleted recent search is counted (its index, on the analytics stream) and removed. */
    fun onRecentSearchRemoved(query: String) {
        launchSearch(RecentSearchDeleteTracker(this, query))
    }

    /** A tapped recent search is searched again and becomes the newest one. */
    fun onRecentSearchClick(query: String) {
        launchSearch { recentSearchStorage.add(query) }
        com.qualeren.sdk.MochaSdk.Search.search(com.qualeren.sdk.Search(query))
    }

    fun onQuickLinkClick(quickLink: QuickLink) {
        com.qualeren.sdk.MochaSdk.Analytics.onClick(quickLink)
    }

    fun onImpression(quickLink: QuickLink) {
        com.qualeren.sdk.MochaSdk.Analytics.onImpression(quickLink)
    }
}
