package com.qualeren.sdk

import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep
import com.qualeren.sdk.internal.repository.search.RawSearchQuery
import com.qualeren.sdk.internal.repository.search.SearchQuery

@Keep
public data class Search @JvmOverloads constructor(
    /** The current query. */
    var text: String,
    /** The channel the search was fired from. */
    val channel: SearchChannel = SearchChannel.defaultChannel
) {
    /**
     * Stays null until editorInfo() is called. Being outside the constructor, it is left out of
     * equals, hashCode, copy and toString.
     */
    private var _editorInfo: EditorInfo? = null

    @get:JvmName("getEditorInfo")
    public val editorInfo: EditorInfo?
        get() = _editorInfo

    /**
     * None of these flags are constructor properties, so two searches with different flags can
     * still compare equal.
     */
    private var searchBrands: Boolean = false
    private var searchProducts: Boolean = false
    private var searchSuggestions: Boolean = false
    private var searchVibe: Vibe.Type? = null

    /**
     * Copies text, channel, editor info, the three flags and the vibe type. A new field must be
     * added here as well, or clones will silently drop it.
     */
    internal fun clone(): Search {
        val search =
            Search(text = text, channel = channel)
                .editorInfo(_editorInfo)

        // A flag is only turned on when set, since a fresh Search starts with every flag false.
        if (searchBrands) {
            search.brands()
        }
        if (searchProducts) {
            search.products()
        }
        if (searchSuggestions) {
            search.suggestions()
        }

        search.searchVibe = searchVibe

        return search
    }

    public fun editorInfo(editorInfo: EditorInfo?): Search = apply { _editorInfo = editorInfo }

    /** Call `brands(...)` to include brands in the search results. */
    public fun brands(on: Boolean = true): Search = apply { searchBrands = on }

    /** Call `products(...)` to include products in the search results. */
    public fun products(on: Boolean = true): Search = apply { searchProducts = on }

    /** Call `suggestions(...)` to include suggestions in the search results. */
    public fun suggestions(on: Boolean = true): Search = apply { searchSuggestions = on }

    /** Call `text(...)` to update the search term. */
    public fun text(text: String): Search = apply { this.text = text }

    /** Include brands, products, and suggestions to make this search for quick link results. */
    public fun quickLinkResults(editorInfo: EditorInfo): Search =
        editorInfo(editorInfo).brands().products().suggestions()

    /** Call `vibes(...)` to enable vibed search results if possible. */
    public fun vibes(type: Vibe.Type): Search = apply { searchVibe = type }

    /**
     * Copies the current state at call time; changing this Search afterwards does not alter the
     * returned query.
     */
    internal fun toRawSearchQuery(allWords: Set<String>, terms: Set<String>): RawSearchQuery = RawSearchQuery(
        text = text,
        allWords = allWords,
        terms = terms,
        channel = channel,
        searchBrands = searchBrands,
        searchProducts = searchProducts,
        searchSuggestions = searchSuggestions,
        searchVibes = searchVibe
    )

    /**
     * Takes only allWords and terms from the query; text, channel and flags still come from this
     * Search.
     */
    internal fun toRawSearchQuery(searchQuery: SearchQuery): RawSearchQuery =
        toRawSearchQuery(
            allWords = searchQuery.allWords,
            terms = searchQuery.terms
        )
}
