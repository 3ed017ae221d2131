/*
 * Immutable snapshot of what the search widget shows: query text, title flag, keywords, the result
 * list and whether it is capped to the visible area, quick links, recent searches and ad
 * visibility. Several getters return the same fields under the names the Kotlin widget uses.
 * Equality and hashing cover all ten fields, so two states built from equal values compare and
 * hash alike. The no-argument constructor gives the empty idle state.
 */
package com.qualeren.sdk.search.internal.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import app.model.StringBuilderExtKt;

public final class SearchWidgetState {
    public final String searchText;
    public final boolean showTitle;
    public final Set searchKeywords;
    public final boolean showResults;
    public final List searchListResults;
    public final boolean capListToVisibleArea;
    public final QuickLinksState searchListQuickLinks;
    public final boolean displayRecentSearches;
    public final List recentSearches;
    public final AdVisibility adsState;

    /**
     * The six object arguments must be non-null and are checked in the order shown, so the first
     * null named is the one reported. The four booleans are not checked. Lists and sets are kept
     * by reference.
     */
    public SearchWidgetState(
            String searchText,
            boolean showTitle,
            Set searchKeywords,
            boolean showResults,
            List searchListResults,
            boolean capListToVisibleArea,
            QuickLinksState searchListQuickLinks,
            boolean displayRecentSearches,
            List recentSearches,
            AdVisibility adsState
    ) {
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        Intrinsics.checkNotNullParameter(searchKeywords, "searchKeywords");
        Intrinsics.checkNotNullParameter(searchListResults, "searchListResults");
        Intrinsics.checkNotNullParameter(searchListQuickLinks, "searchListQuickLinks");
        Intrinsics.checkNotNullParameter(recentSearches, "recentSearches");
        Intrinsics.checkNotNullParameter(adsState, "adsState");
        this.searchText = searchText;
        this.showTitle = showTitle;
        this.searchKeywords = searchKeywords;
        this.showResults = showResults;
        this.searchListResults = searchListResults;
        this.capListToVisibleArea = capListToVisibleArea;
        this.searchListQuickLinks = searchListQuickLinks;
        this.displayRecentSearches = displayRecentSearches;
        this.recentSearches = recentSearches;
        this.adsState = adsState;
    }

    /** The Kotlin widget's names for these fields. */
    public final boolean getShowSearchLabel() {
        return showTitle;
    }

    public final List getResults() {
        return searchListResults;
    }

    public final QuickLinksState getQuickLinks() {
        return searchListQuickLinks;
    }

    public final AdVisibility getAds() {
        return adsState;
    }

    public final boolean getShowRecentSearches() {
        return displayRecentSearches;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field to the running value and then multiplies by 31, with booleans
        // counting as 1 or 0. For example, a searchText hash of 3 with showTitle true gives (3 *
        // 31 + 1) * 31 = 2914 before the keywords are added.
        int result = this.searchText.hashCode() * 31;
        result = (result + (this.showTitle ? 1 : 0)) * 31;
        result = (this.searchKeywords.hashCode() + result) * 31;
        result = (result + (this.showResults ? 1 : 0)) * 31;
        // hashList folds the list into the running value with multiplier 31, and whatever it
        // returns becomes the new result. Keeping this step is what lets equal lists give equal
        // hashes.
        result = StringBuilderExtKt.hashList(this.searchListResults, result, 31);
        result = (result + (this.capListToVisibleArea ? 1 : 0)) * 31;
        result = (this.searchListQuickLinks.hashCode() + result) * 31;
        result = (result + (this.displayRecentSearches ? 1 : 0)) * 31;
        result = StringBuilderExtKt.hashList(this.recentSearches, result, 31);
        // The last field is added without a final multiply.
        return this.adsState.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SearchWidgetState(searchText=" + this.searchText + ", showTitle=" + this.showTitle + ", searchKeywords=" + this.searchKeywords + ", showResults=" + this.showResults + ", searchListResults=" + this.searchListResults + ", capListToVisibleArea=" + this.capListToVisibleArea + ", searchListQuickLinks=" + this.searchListQuickLinks + ", displayRecentSearches=" + this.displayRecentSearches + ", recentSearches=" + this.recentSearches + ", adsState=" + this.adsState + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchWidgetState)) {
            return false;
        }
        SearchWidgetState searchWidgetState = (SearchWidgetState)o;
        // Fields are compared in declaration order, and the first difference returns false.
        // Objects go through areEqual, while booleans are compared directly.
        if (
                !Intrinsics.areEqual(
                        this.searchText,
                        searchWidgetState.searchText
                )
        ) {
            return false;
        } else if (this.showTitle != searchWidgetState.showTitle) {
            return false;
        } else if (
                !Intrinsics.areEqual(
                        this.searchKeywords,
                        searchWidgetState.searchKeywords
                )
        ) {
            return false;
        } else if (
                this.showResults != searchWidgetState.showResults
                        ||
                        !Intrinsics.areEqual(
                                this.searchListResults,
                                searchWidgetState.searchListResults
                        )
                        ||
                        this.capListToVisibleArea != searchWidgetState.capListToVisibleArea
                        ||
                        !Intrinsics.areEqual(
                                this.searchListQuickLinks,
                                searchWidgetState.searchListQuickLinks
                        )
        ) {
            return false;
        } else if (this.displayRecentSearches != searchWidgetState.displayRecentSearches) {
            return false;
        } else {
            // Recent searches are checked first, then ads visibility decides the final result.
            return ((!Intrinsics.areEqual(
                    this.recentSearches,
                    searchWidgetState.recentSearches
            )) ? false : Intrinsics.areEqual(
                    this.adsState,
                    searchWidgetState.adsState
            ));
        }
    }

    /**
     * Idle state: empty text, keyword set and lists, all flags false, an empty QuickLinksState
     * with NONE display, and ads hidden on both counts.
     */
    public SearchWidgetState() {
        this(
                "",
                false,
                EmptySet.INSTANCE,
                false,
                EmptyList.INSTANCE,
                false,
                new QuickLinksState(),
                false,
                EmptyList.INSTANCE,
                new AdVisibility(false, false)
        );
    }
}
