/*
 * Records which search results have been on screen in a RecyclerView into the shared
 * SearchImpressions store, as lists of item hash codes kept per ImpressionType. attach registers
 * this tracker on the root view's ViewTreeObserver, adds a scroll listener to the list and adds a
 * data observer to its adapter, and each of those callbacks runs trackImpressions.
 * trackImpressions reads the visible position range, fetches those items through an ItemProvider
 * adapter and merges their hash codes into the store; while the list is not shown it empties the
 * types chosen at attach instead. Only one list can be tracked at a time, so detach must run
 * before the next attach, and startTracking does both in that order.
 */
package com.qualeren.sdk.search.internal.impressions;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
/* Imports replaced by the mended names, or used only by left-out code:
import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.p1_2;
import androidx.recyclerview.widget.w0;
import androidx.recyclerview.widget.x_2;

import ranges.IntProgression;
import ranges.IntProgressionIterator;
import ranges.IntRange;
*/
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import com.qualeren.sdk.Brand;
import com.qualeren.sdk.Product;
import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.Suggestion;
import com.qualeren.sdk.search.internal.ItemProvider;
import com.qualeren.sdk.search.internal.SearchResultSnapshot;

/* Imports replaced by the mended names, or used only by left-out code:
import app.emoji2.PresenterFunctionReference;
*/

import logging.Logger2;
import logging.Logging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/* Imports replaced by the mended names, or used only by left-out code:
import collections.CollectionUtils2;
import collections.CollectionUtils3;
import collections.EmptyList;
import collections.EmptyLists;
*/

import kotlin.jvm.internal.Intrinsics;

/**
 * Listening for global layout lets any layout pass in the window trigger a recount, including
 * passes that do not scroll the list.
 */
public final class ImpressionTracker implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Shared store whose hashesByType map is read and rewritten in place by both clearTypes and
     * trackImpressions.
     */
    public final SearchImpressions impressions;
    /**
     * Both listeners are built once, and the same instances are later passed to add and remove,
     * which removal depends on.
     */
    public final RecyclerView.OnScrollListener scrollListener;
    public final RecyclerView.AdapterDataObserver adapterObserver;

    /**
     * Types given at attach; only clearTypes reads this set, so until attach it is empty and
     * clearing does nothing, while trackImpressions merges all five types whatever this holds.
     */
    public Set types = kotlin.collections.EmptySet.INSTANCE;
    /**
     * Non-null exactly while a list is tracked; attach refuses to run while it is set.
     */
    public RecyclerView recyclerView;
    /**
     * Stays null when the list had no adapter at attach time, and an adapter set on the list
     * afterwards is not observed.
     */
    private RecyclerView.Adapter observedAdapter;

    public ImpressionTracker(SearchImpressions searchImpressions) {
        Intrinsics.checkNotNullParameter(searchImpressions, "searchImpressions");
        impressions = searchImpressions;
        scrollListener = new RecyclerView.OnScrollListener() { @Override public void onScrolled(RecyclerView view, int dx, int dy) { trackImpressions(); } };
        adapterObserver = new RecyclerView.AdapterDataObserver() { @Override public void onChanged() { trackImpressions(); } };
    }

    /**
     * Replaces the recorded list with an empty one for each type in types and leaves the other
     * types untouched; for example, with types {QUERY} only the QUERY history is dropped.
     */
    public final void clearTypes() {
        Set<ImpressionType> types = this.types;
        SearchImpressions searchImpressions = this.impressions;
        searchImpressions.getClass();
        Intrinsics.checkNotNullParameter(types, "types");
        for (ImpressionType impressionType : types) {
            searchImpressions.hashesByType.put(impressionType, kotlin.collections.EmptyList.INSTANCE);
        }
    }

    /**
     * Undoes attach; when nothing is attached it only sets recyclerView to null, so calling it
     * twice is harmless.
     */
    public final void detach() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // The layout listener was added to the root view's observer in attach, so removal
            // looks the observer up the same way.
            View rootView = recyclerView.getRootView();
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
            // The observer is removed from the adapter it was registered with at attach.
            RecyclerView.Adapter adapter = this.observedAdapter;
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(this.adapterObserver);
                this.observedAdapter = null;
            }
            recyclerView.removeOnScrollListener(this.scrollListener); ArrayList arrayList = null;
            if (arrayList != null) {
                arrayList.remove(this.scrollListener);
            }
        }
        // Clearing the field last is what allows the next attach to pass its guard.
        this.recyclerView = null;
    }

    /**
     * Precondition: no list is being tracked, or IllegalStateException is thrown before any state
     * changes.
     */
    public final void attach(RecyclerView recyclerView, Set<ImpressionType> impressionTypes) {
        if ((this.recyclerView != null ? 1 : 0) != 0) {
            throw new IllegalStateException("already tracking another view");
        }
        this.recyclerView = recyclerView;
        this.types = impressionTypes;
        View rootView = recyclerView.getRootView();
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(this);
        }
        recyclerView.addOnScrollListener(this.scrollListener);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.adapterObserver);
            this.observedAdapter = adapter;
        }
    }

    @Override
    public final void onGlobalLayout() {
        trackImpressions();
    }

    /**
     * Works out the first and last visible positions, collects the items in that inclusive range,
     * sorts them by class into five types and unions their hash codes with those recorded before.
     * It returns early without logging when the layout manager is not linear or grid based, or
     * when no position is visible.
     */
    public final void trackImpressions() {
        ArrayList unwrapped;
        Integer num;
        ItemProvider provider;
        RecyclerView recyclerView = this.recyclerView;
        // View.isShown is false when the list or any ancestor is not visible or is not attached to
        // a window; in that case recorded types are cleared instead of merged.
        boolean shown = recyclerView != null && recyclerView.isShown();
        ImpressionType queryType = ImpressionType.QUERY;
        ImpressionType quickLinkType = ImpressionType.QUICK_LINK;
        ImpressionType productType = ImpressionType.PRODUCT;
        ImpressionType brandType = ImpressionType.BRAND;
        ImpressionType suggestionType = ImpressionType.SUGGESTION;
        SearchImpressions searchImpressions = this.impressions;
        if (shown) {
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 == null) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so both branches use the same lookup;
            // any other layout manager gives null and the pass ends with nothing recorded.
            if (layoutManager instanceof GridLayoutManager) {
                int firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                num = firstVisible;
            } else {
                num = layoutManager instanceof LinearLayoutManager ? Integer.valueOf(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition()) : null;
            }
            if (num != null) {
                // -1 is RecyclerView.NO_POSITION, returned when no item is visible, so an empty or
                // not yet laid-out list records nothing.
                if (!(num.intValue() != -1)) {
                    num = null;
                }
            }
            if (num == null) {
                return;
            }
            int intValue = num;
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 == null) {
                return;
            }
            RecyclerView.LayoutManager layoutManager2 = recyclerView3.getLayoutManager();
            if (layoutManager2 instanceof GridLayoutManager) {
                int lastVisible = ((GridLayoutManager) layoutManager2).findLastVisibleItemPosition();
                num = lastVisible;
            } else {
                num = layoutManager2 instanceof LinearLayoutManager ? Integer.valueOf(((LinearLayoutManager) layoutManager2).findLastVisibleItemPosition()) : null;
            }
            if (num != null) {
                if (!(num.intValue() != -1)) {
                    num = null;
                }
            }
            if (num == null) {
                return;
            }
            int intValue2 = num;
            // IntRange is inclusive at both ends: first 3 and last 7 give positions 3 to 7, five
            // items; if last were below first the range would be empty.
            IntProgression range = new IntRange(intValue, intValue2);
            ArrayList visibleItems = new ArrayList();
            IntIterator it = range.iterator();
            while (it.hasNext()) {
                int position = it.nextInt();
                RecyclerView recyclerView4 = this.recyclerView;
                RecyclerView.Adapter adapter = recyclerView4 != null ? recyclerView4.getAdapter() : null;
                // When the adapter is not an ItemProvider no items are collected, and every type
                // below is rewritten with just its previous hashes.
                if (adapter instanceof ItemProvider) {
                    provider = (ItemProvider) adapter;
                } else {
                    provider = null;
                }
                // Null items are skipped, so a position with no item adds no hash.
                Object item = provider != null ? provider.itemAt(position) : null;
                if (item != null) {
                    visibleItems.add(item);
                }
            }
            searchImpressions.getClass();
            unwrapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
            for (Object entry : visibleItems) {
                // A SearchResultSnapshot is replaced by its result so the class checks below see
                // the wrapped object rather than the wrapper.
                if (entry instanceof SearchResultSnapshot) {
                    entry = ((SearchResultSnapshot) entry).result;
                }
                unwrapped.add(entry);
            }
            // Merge the hash codes of the visible items into the ones already recorded per type
            Iterable iterable = unwrapped;
            ArrayList suggestions = new ArrayList();
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                if (next instanceof Suggestion) {
                    suggestions.add(next);
                }
            }
            ArrayList suggestionHashes = new ArrayList(CollectionsKt.collectionSizeOrDefault(suggestions, 10));
            Iterator it3 = suggestions.iterator();
            while (it3.hasNext()) {
                Object suggestion = it3.next();
                suggestionHashes.add(java.lang.Integer.valueOf(suggestion != null ? suggestion.hashCode() : 0));
            }
            LinkedHashMap linkedHashMap = searchImpressions.hashesByType;
            List emptyList = kotlin.collections.EmptyList.INSTANCE;
            // A type with no entry yet is treated as having an empty history.
            List previousSuggestions = (List) linkedHashMap.get(suggestionType);
            if (previousSuggestions == null) {
                previousSuggestions = emptyList;
            }
            linkedHashMap.put(suggestionType, CollectionsKt.toList(CollectionsKt.union(suggestionHashes, (Collection) previousSuggestions)));
            ArrayList brands = new ArrayList();
            Iterator it4 = iterable.iterator();
            while (it4.hasNext()) {
                Object next2 = it4.next();
                if (next2 instanceof Brand) {
                    brands.add(next2);
                }
            }
            ArrayList brandHashes = new ArrayList(CollectionsKt.collectionSizeOrDefault(brands, 10));
            Iterator it5 = brands.iterator();
            while (it5.hasNext()) {
                Object brand = it5.next();
                brandHashes.add(java.lang.Integer.valueOf(brand != null ? brand.hashCode() : 0));
            }
            List previousBrands = (List) linkedHashMap.get(brandType);
            if (previousBrands == null) {
                previousBrands = emptyList;
            }
            linkedHashMap.put(brandType, CollectionsKt.toList(CollectionsKt.union(brandHashes, (Collection) previousBrands)));
            ArrayList products = new ArrayList();
            Iterator it6 = iterable.iterator();
            while (it6.hasNext()) {
                Object next3 = it6.next();
                if (next3 instanceof Product) {
                    products.add(next3);
                }
            }
            ArrayList productHashes = new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10));
            Iterator it7 = products.iterator();
            while (it7.hasNext()) {
                Object product = it7.next();
                productHashes.add(java.lang.Integer.valueOf(product != null ? product.hashCode() : 0));
            }
            List previousProducts = (List) linkedHashMap.get(productType);
            if (previousProducts == null) {
                previousProducts = emptyList;
            }
            linkedHashMap.put(productType, CollectionsKt.toList(CollectionsKt.union(productHashes, (Collection) previousProducts)));
            ArrayList quickLinks = new ArrayList();
            Iterator it8 = iterable.iterator();
            while (it8.hasNext()) {
                Object next4 = it8.next();
                if (next4 instanceof QuickLink) {
                    quickLinks.add(next4);
                }
            }
            ArrayList quickLinkHashes = new ArrayList(CollectionsKt.collectionSizeOrDefault(quickLinks, 10));
            Iterator it9 = quickLinks.iterator();
            while (it9.hasNext()) {
                Object quickLink = it9.next();
                quickLinkHashes.add(java.lang.Integer.valueOf(quickLink != null ? quickLink.hashCode() : 0));
            }
            List previousQuickLinks = (List) linkedHashMap.get(quickLinkType);
            if (previousQuickLinks == null) {
                previousQuickLinks = emptyList;
            }
            linkedHashMap.put(quickLinkType, CollectionsKt.toList(CollectionsKt.union(quickLinkHashes, (Collection) previousQuickLinks)));
            ArrayList queries = new ArrayList();
            Iterator it10 = iterable.iterator();
            while (it10.hasNext()) {
                Object next5 = it10.next();
                // Queries are plain Strings, which is the item type RecentSearchAdapter supplies,
                // so recent searches land under QUERY.
                if (next5 instanceof String) {
                    queries.add(next5);
                }
            }
            ArrayList queryHashes = new ArrayList(CollectionsKt.collectionSizeOrDefault(queries, 10));
            Iterator it11 = queries.iterator();
            while (it11.hasNext()) {
                Object query = it11.next();
                queryHashes.add(java.lang.Integer.valueOf(query != null ? query.hashCode() : 0));
            }
            List previousQueries = (List) linkedHashMap.get(queryType);
            if (previousQueries != null) {
                // emptyList is not read again after this, so it can serve as the fallback for the
                // last type.
                emptyList = previousQueries;
            }
            linkedHashMap.put(queryType, CollectionsKt.toList(CollectionsKt.union(queryHashes, (Collection) emptyList)));
        } else {
            // Only the types chosen at attach are emptied, so the other types keep their history
            // while the list is hidden.
            clearTypes();
        }
        // Logging runs after both the merge and the clear, and summarize is called once for each
        // of the five types in a fixed order.
        Logger2 logger = Logging.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger2.log(objArr);
        LinkedHashMap linkedHashMap2 = searchImpressions.hashesByType;
        SearchImpressions.summarize(linkedHashMap2, suggestionType);
        Logger2.log(new Object[0]);
        SearchImpressions.summarize(linkedHashMap2, brandType);
        Logger2.log(new Object[0]);
        SearchImpressions.summarize(linkedHashMap2, productType);
        Logger2.log(new Object[0]);
        SearchImpressions.summarize(linkedHashMap2, quickLinkType);
        Logger2.log(new Object[0]);
        SearchImpressions.summarize(linkedHashMap2, queryType);
        Logger2.log(new Object[0]);
        Logger2.log(new Object[0]);
    }

    /**
     * Follows this list from now on (the widget calls it on each render): the list it followed
     * before is let go first.
     */
    public final void startTracking(RecyclerView recyclerView, Set<ImpressionType> impressionTypes) {
        // detach has to come first because attach throws while a list is still set; if nothing was
        // tracked, detach only clears the field.
        detach();
        attach(recyclerView, impressionTypes);
    }
}
