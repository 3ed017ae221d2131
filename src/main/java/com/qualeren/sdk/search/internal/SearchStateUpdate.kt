package com.qualeren.sdk.search.internal

import com.qualeren.sdk.Suggestion
/* LEFT OUT: SdkQuickLinksShownEvent, SdkResultsShownEvent and core.sdkInstance are not written; AllShown is analytics.AnalyticEvent$RecentSearchEvent$AllShown
import com.qualeren.sdk.analytics.AnalyticEvent.RecentSearchEvent
import com.qualeren.sdk.events.SdkQuickLinksShownEvent
import com.qualeren.sdk.events.SdkResultsShownEvent
LEFT OUT end */
import com.qualeren.sdk.search.internal.state.AdVisibility
import com.qualeren.sdk.search.internal.state.ContentMode
import com.qualeren.sdk.search.internal.state.DisplayMode
import com.qualeren.sdk.search.internal.state.QuickLinksState
import com.qualeren.sdk.search.internal.state.SearchStateFactory
import com.qualeren.sdk.search.internal.state.SearchWidgetState
/* LEFT OUT: see above
import core.sdkInstance
LEFT OUT end */
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal class SearchStateUpdate(
  private val searchModel: SearchStateHolder
) : suspend (RawSearchData) -> Unit {

  override suspend fun invoke(updatedSearchData: RawSearchData) {
    val stateMapper = searchModel.stateMapper
    val quickLinks = updatedSearchData.quickLinks
    val searchResults = updatedSearchData.searchResults
    val resultsVisible = !updatedSearchData.privateSearchOn
    // With private search on, results are treated as absent, which leaves the item list empty and
    // hides recent searches.
    val results = if (resultsVisible) searchResults else null

    val resultItems = if (results != null) {
      // the typed text is offered as a suggestion unless it is blank or already listed
      val typedSuggestion = results.search.text
          .takeUnless { it.isBlank() }
          ?.let { text -> Suggestion(text).takeUnless { it in results.results } }
          ?.let { listOf(it) }
      // Suggestions are moved before all other results, with the typed text appended as the final
      // suggestion.
      val suggestions = results.results.filterIsInstance<Suggestion>() + (typedSuggestion ?: emptyList())
      val combined = SearchStateFactory.toSearchResultItems(
          suggestions + results.results.filter { it !is Suggestion },
          searchResults
      )
      // Example: with two suggestions followed by three other entries, the divider goes at index
      // 2; if suggestions end the list, no divider is added.
      val lastSuggestionIndex = combined.indexOfLast { it is SearchResultSnapshot && it.result is Suggestion }
      combined.toMutableList().apply {
        // separate the suggestions from whatever follows them
        if (lastSuggestionIndex != -1 && lastIndex != lastSuggestionIndex) {
          add(lastSuggestionIndex + 1, ResultDivider)
        }
      }
    } else {
      null
    }
    val items: List<ListItem> = resultItems ?: emptyList()

    val offline = !stateMapper.connectivity.hasInternet()
    // Filler content is picked only when there are no items and the device is online; nimbus is
    // preferred over admob, and quick links come last.
    val mode = if (items.isEmpty() && !offline) {
      if (stateMapper.nimbusConfig.enabled && !updatedSearchData.nimbusFailed) {
        ContentMode.NIMBUS
      } else if (stateMapper.sdkConfig.admobConfig?.enabled == true && !updatedSearchData.admobFailed) {
        ContentMode.ADMOB
      } else {
        ContentMode.QUICK_LINKS
      }
    } else {
      ContentMode.NONE
    }
    // debug log of the chosen content mode
    mode.toString()
    logging.Logger.debug()

    val quickLinksState = when (mode) {
      // At most 18 quick links are shown.
      ContentMode.QUICK_LINKS -> QuickLinksState(
          SearchStateFactory.toSearchResultItems(quickLinks.take(18), searchResults),
          if (stateMapper.quickLinksAtBottom) DisplayMode.BOTTOM else DisplayMode.NONE
      )
      else -> QuickLinksState()
    }
    val updatedFlow = SearchWidgetState(
        searchResults.search.text,
        items.isNotEmpty(),
        searchResults.searchTerms,
        stateMapper.resultsEnabled && items.isNotEmpty(),
        items,
        true,
        quickLinksState,
        resultsVisible && items.isEmpty(),
        if (resultsVisible) updatedSearchData.recentSearches else emptyList<Any>(),
        AdVisibility(mode == ContentMode.NIMBUS, mode == ContentMode.ADMOB)
    )

    // wait a little when the query got shorter
    if (updatedFlow.searchText.length < searchModel.uiState.value.searchText.length) {
      // Lets a longer query that arrives during the pause be processed before this shorter one is
      // applied.
      delay(200.milliseconds)
    }

    val oldState = searchModel.uiState.value
    val viewModel = searchModel.viewModel

    /* LEFT OUT: SdkQuickLinksShownEvent/SdkResultsShownEvent, core.sdkInstance and a router resultsShown are not written (the router is AnalyticsRouter: quickLinksShownEvents, recentSearchEvents.emit), ho is a stripped logger; the widget's shown events are not sent
    // Shown events fire only on the transition into the visible state, so repeated updates with
    // quick links on screen send one event.
    if (updatedFlow.quickLinks.display != DisplayMode.NONE && oldState.quickLinks.display == DisplayMode.NONE) {
      viewModel.dependencies.router().quickLinksShown.onNext(true)
      sdkInstance().trackEvent(
          SdkQuickLinksShownEvent()
      )
    }

    if (updatedFlow.showResults && !oldState.showResults) {
      val router = viewModel.dependencies.router()
      ho.a_2.a()
      router.resultsShown.publish(true)
      sdkInstance().trackEvent(
          SdkResultsShownEvent()
      )
    }

    if (updatedFlow.displayRecentSearches && !oldState.displayRecentSearches) {
      viewModel.dependencies.router().recentSearchEvents.publish(
          RecentSearchEvent.AllShown
      )
    }
    LEFT OUT end */
    // The new state is written last, so the transition checks above compare against the state from
    // before this update.
    searchModel.uiState.value = updatedFlow
  }

}
