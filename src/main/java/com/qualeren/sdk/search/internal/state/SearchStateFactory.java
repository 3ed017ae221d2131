/*
 * Collects the monetization config, the above-keyboard advert and the network observer that a
 * search state is built from. It reads the quick-links repository's enabled and visible flags
 * once, at construction. Getters expose these under the names SearchStateUpdate reads.
 * toSearchResultItems turns raw search results into SearchResultSnapshot items that carry the
 * query text and search terms.
 */
package com.qualeren.sdk.search.internal.state;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.SearchResult;
import com.qualeren.sdk.SearchResults;
import com.qualeren.sdk.adverts.AboveKeyboardAdvert;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.search.internal.SearchResultSnapshot;

import app.network.NetworkObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class SearchStateFactory {
    public final MochaSdkConfig monetizationConfig;
    public final AboveKeyboardAdvert aboveKeyboardAdvert;
    public final boolean quickLinksEnabled;
    public final boolean quickLinksVisible;
    public final NetworkObserver networkObserver;

    /**
     * Only the repository's two flags are copied and the repository itself is not kept, so later
     * changes to those flags are not seen here.
     */
    public SearchStateFactory(
            QuickLinksRepository quickLinksRepository,
            MochaSdkConfig monetizationConfig,
            AboveKeyboardAdvert aboveKeyboardAdvert,
            NetworkObserver networkObserver
    ) {
        Intrinsics.checkNotNullParameter(quickLinksRepository, "quickLinksRepository");
        Intrinsics.checkNotNullParameter(monetizationConfig, "monetizationConfig");
        Intrinsics.checkNotNullParameter(aboveKeyboardAdvert, "aboveKeyboardAdvert");
        Intrinsics.checkNotNullParameter(networkObserver, "networkObserver");
        this.monetizationConfig = monetizationConfig;
        this.aboveKeyboardAdvert = aboveKeyboardAdvert;
        this.networkObserver = networkObserver;
        this.quickLinksEnabled = quickLinksRepository.enabled;
        this.quickLinksVisible = quickLinksRepository.visible;
    }

    /* The names SearchStateUpdate reads. */
    public final NetworkObserver getConnectivity() {
        return networkObserver;
    }

    public final AboveKeyboardAdvert getNimbusConfig() {
        return aboveKeyboardAdvert;
    }

    public final MochaSdkConfig getSdkConfig() {
        return monetizationConfig;
    }

    /** Quick links go below the results when they are both enabled and visible. */
    public final boolean getQuickLinksAtBottom() {
        return quickLinksEnabled && quickLinksVisible;
    }

    /** No setting turns the result list off; showResults then depends on having items. */
    public final boolean getResultsEnabled() {
        return true;
    }

    /**
     * Maps each element of list, in order, to one SearchResultSnapshot. Every element must be a
     * SearchResult, or the cast throws ClassCastException. An empty list gives an empty ArrayList.
     */
    public static ArrayList<com.qualeren.sdk.search.internal.ListItem> toSearchResultItems(List list, SearchResults searchResults) {
        Iterable iterable = (Iterable)list;
        // The list is presized to the collection's size, or to 10 when the iterable is not a
        // Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            // These are read inside the loop, so every snapshot gets the same text and terms. With
            // an empty list, searchResults is never read.
            String searchTextPrefix = searchResults.getSearch().getText();
            Set<String> searchTerms = searchResults.searchTerms;
            arrayList.add(
                    new SearchResultSnapshot(
                            (SearchResult)item,
                            searchTextPrefix,
                            searchTerms
                    )
            );
        }
        return arrayList;
    }
}
