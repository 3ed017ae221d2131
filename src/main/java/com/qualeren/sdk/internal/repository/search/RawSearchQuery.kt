package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.Vibe

/**
 * A parsed search as the search sources read it: the typed text, its words (censored words
 * dropped), its terms (stop words dropped too), the channel and what to search for.
 */
data class RawSearchQuery @JvmOverloads constructor(
    @JvmField val text: String,
    @JvmField val allWords: Set<String>,
    @JvmField val terms: Set<String>,
    @JvmField val channel: SearchChannel,
    @JvmField val searchBrands: Boolean = false,
    @JvmField val searchProducts: Boolean = false,
    @JvmField val searchSuggestions: Boolean = false,
    @JvmField val searchVibes: Vibe.Type? = null,
    @JvmField val categories: Set<String>? = null,
) {
    /** Products are matched on the terms. */
    @JvmField val productTerms: Set<String> = terms

    /** Suggestions are phrases, so they are matched on every word, stop words included. */
    @JvmField val suggestionTerms: Set<String> = allWords

    /** The vibe type searched for, if any. */
    @JvmField val type: Vibe.Type? = searchVibes
}
