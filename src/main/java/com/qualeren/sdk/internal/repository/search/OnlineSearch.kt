/*
 * Fetches remote suggestions for typed text and wraps them as SearchResults, with the typed text
 * itself placed first. Every exception except coroutine cancellation becomes an empty list, so
 * network or parse errors surface as no suggestions.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import java.net.URLEncoder
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal class OnlineSearch(
  private val clientConfigLoader: ClientConfigLoader,
  private val api: SearchApi,
  private val parser: SuggestionParser,
) {

  suspend fun fetchSuggestions(query: String): List<Suggestion> {
    if (query.isBlank()) return emptyList()

    return try {
      val baseUrl = clientConfigLoader.config.searchSuggestionsUrlFormat ?: return emptyList()
      val encodedQuery = URLEncoder.encode(query, "UTF-8")
      // The form-encoded query replaces every "%suggestion%" placeholder; for example, "red shoes"
      // is encoded as "red+shoes".
      val url = baseUrl.replace("%suggestion%", encodedQuery)
      val response = api.fetch(url)
      parser.parseSuggestions(response)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Timber.d(e)
      emptyList()
    }
  }

  suspend fun search(search: Search): SearchResults {
    val text = search.text

    val results = fetchSuggestions(text).toMutableList()
    // Removing the first suggestion equal to the text and then inserting it at index 0 keeps it on
    // top without a duplicate. Blank text adds nothing, so searchIgnored is true only for a blank
    // search.
    results.remove(element = Suggestion(text))

    if (text.isNotBlank()) results.add(index = 0, element = Suggestion(text))

    val searchResults = SearchResults(
        search = search,
        results = results.toList(),
        error = null,
        searchIgnored = results.isEmpty(),
        searchCensored = false,
        searchTerms = setOf(),
    )

    Timber.i(
        "Generated online search results: text=$text, channel=${search.channel}, searchResults=$searchResults",
    )

    return searchResults
  }
}
