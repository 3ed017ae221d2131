/*
 * Bundles a search with its results, an optional error, and internal flags and terms, and prints
 * the search text above the result list.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class SearchResults(
    val search: Search,
    val results: List<SearchResult>,
    val error: Throwable?,
    @JvmField internal val searchIgnored: Boolean,
    @JvmField internal val searchCensored: Boolean,
    @JvmField internal val searchTerms: Set<String>
) {

    override fun toString(): String {
        val resultsString = results.joinToString(
            prefix = "[",
            postfix = "]",
            transform = SearchResult::toString
        )
        // The search text goes on the first line, then a tab and the results joined with ", "
        // inside brackets, e.g. "hi\n\t[Suggestion(text='a')]".
        return "${search.text}\n\t$resultsString"
    }
}
