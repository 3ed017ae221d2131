/*
 * Runs one search over a fixed list of sources and merges what they return. The text is parsed
 * into terms, and the Search is turned into a RawSearchQuery carrying those terms. Each source is
 * then asked in list order, and a null answer adds nothing, so the merged list is every non-null
 * answer joined end to end. That list is wrapped in SearchResults with the parsed terms and two
 * flags, then logged.
 */
package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.Search;
import com.qualeren.sdk.SearchResults;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Performs a search request by querying each search source sequentially and combining their
 * results.
 */
public final class MultiSourceSearch {

    public final SearchQueryParser queryAdapter;

    public final List sources;

    public MultiSourceSearch(SearchQueryParser searchQueryAdapter) {
        Intrinsics.checkNotNullParameter(searchQueryAdapter, "searchQueryAdapter");
        this.queryAdapter = searchQueryAdapter;
        // List order is result order: matches from the first source listed come first, and those
        // from VibeDatabaseSearch come last.
        this.sources = CollectionsKt.listOf(new JsonElementReader[]{new SuggestionSearcher(), new ProductSearcher(), new VibeSearchSource(), new VibeDatabaseSearch()});
    }

    /**
     * Searches multiple sources for vibes matching the query described in the [Search].
     */
    public final SearchResults search(Search search) {
        String text = search.getText();
        SearchQuery query = this.queryAdapter.parse(text);
        boolean hasText = search.getText().length() > 0;
        // True only when text was typed but parsing kept no terms; an empty text gives false.
        boolean noTerms = hasText && query.terms.isEmpty();
        RawSearchQuery rawQuery = search.toRawSearchQuery$keyboard_sdk_release(query);
        Iterable searchableSources = this.sources;

        ArrayList arrayList = new ArrayList();
        for (Object obj2 : searchableSources) {
            JsonElementReader source = (JsonElementReader) obj2;
            List found = source.search(rawQuery);
            // VibeDatabaseSearch returns null whenever it rejects the query, so null is read as no
            // matches.
            if (found == null) {
                found = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(arrayList, (Iterable) found);
        }

        // The censored flag, not the word set, says whether filter words were dropped.
        boolean hasCensoredWords = query.hasCensoredWords;
        Set terms = query.terms;
        SearchResults searchResults = new SearchResults(search, arrayList, null, noTerms, hasCensoredWords, terms);
        search.getText();
        Objects.toString(search.getChannel());
        searchResults.toString();
        Timber.d("Generated search results: text=%s, channel=%s, searchResults=%s", search.getText(), search.getChannel(), searchResults);
        return searchResults;
    }
}
