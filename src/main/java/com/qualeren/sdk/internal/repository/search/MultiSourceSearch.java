package com.qualeren.sdk.internal.repository.search;

import com.qualeren.sdk.Search;
import com.qualeren.sdk.SearchResults;

import j$.util.Objects;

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
        uj.a_2.q(searchQueryAdapter, "searchQueryAdapter");
        this.queryAdapter = searchQueryAdapter;
        // Order matters: results are joined in this sequence, suggestions first and local database
        // results last.
        this.sources = wj.k_2.w0(new JsonElementReader[]{new SuggestionSearcher(), new ProductSearcher(), new VibeSearchSource(), new VibeDatabaseSearch()});
    }

    /**
     * Searches multiple sources for vibes matching the query described in the [Search].
     */
    public final SearchResults search(Search search) {
        String text = search.getText();
        SearchQuery query = this.queryAdapter.parse(text);
        boolean hasText = search.getText().length() > 0;
        // True when text was typed but parsing left no terms, so results can report that nothing
        // searchable remained.
        boolean noTerms = hasText && query.terms.isEmpty();
        ChoiceResponse rawQuery = search.toRawSearchQuery$keyboard_sdk_release(query);
        Iterable searchableSources = this.sources;

        ArrayList arrayList = new ArrayList();
        // Sources run one after another on the calling thread, so a slow source delays all later
        // ones.
        for (Object obj2 : searchableSources) {
            JsonElementReader source = (JsonElementReader) obj2;
            List found = source.search(rawQuery);
            // A source returning null counts as no results, so one silent source never stops the
            // others.
            if (found == null) {
                found = kj.r_2.b;
            }
            kj.o_2.i1((Iterable) found, arrayList);
        }

        boolean allWords = query.allWords;
        Set terms = query.terms;
        SearchResults searchResults = new SearchResults(search, arrayList, null, noTerms, allWords, terms);
        ho.a_2 logger = ho.b_2.a;
        search.getText();
        Objects.toString(search.getChannel());
        searchResults.toString();
        Object[] args = new Object[0];
        logger.getClass();
        ho.a_2.a(args);
        return searchResults;
    }
}
