/*
 * Handles brand taps and impressions: each click is tracked, emitted as a BrandClickEvent with its
 * position, and then turned into a URL for Navigation. A search URL holding the %keywords%
 * placeholder gets the caller's matching words; otherwise the brand's own link opens, or nothing
 * when it has no URL.
 */
package com.qualeren.sdk.internal.framework.route;

import androidx.lifecycle.LiveEvent;

import com.qualeren.sdk.Brand;
import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class BrandNavigator {
    public final AnalyticsTracker analytics;
    public final LiveEvent clickEvents;
    public final Navigation navigation;

    public BrandNavigator(Navigation navigation, AnalyticsTracker analytics) {
        this.navigation = navigation;
        this.analytics = analytics;
        this.clickEvents = new LiveEvent(1);
    }

    public final void onBrandClick(Brand brand, int i, Collection<String> collection) {
        analytics.trackClick("brand", brand.getId());
        AnalyticEvent.BrandClickEvent brandClickEvent = new AnalyticEvent.BrandClickEvent(brand, i);
        clickEvents.emit(brandClickEvent);
        String searchUrl = brand.searchUrl;
        Collection<String> keywords = brand.keywords;
        // Fill the brand's search URL with the given words that match its keywords
        String searchWithKeywords;
        // Every input must be present and non-empty and the placeholder must appear, matched
        // case-sensitively; any miss falls through to the brand link.
        if (searchUrl != null && searchUrl.length() != 0 && StringsKt.contains(searchUrl, "%keywords%", false)
                && collection != null && !collection.isEmpty()
                && keywords != null && !keywords.isEmpty()) {
            Set<String> matched = new LinkedHashSet<>();
            for (String word : collection) {
                // The word is lowercased for lookup, so keywords match as stored, but it is kept
                // in its original case; the set keeps first-seen order and drops exact duplicates.
                if (keywords.contains(SdkUtilsKt.toLowerCaseLocale(word))) {
                    matched.add(word);
                }
            }
            if (!matched.isEmpty()) {
                // Joins with an encoded plus and replaces every placeholder. Example: keywords
                // {red, shoes}, words [Red, hat, Shoes] and ...?q=%keywords% give
                // ...?q=Red%2BShoes.
                searchWithKeywords = StringsKt.replace(searchUrl, "%keywords%",
                        CollectionsKt.joinToString(matched, "%2B", "", "", -1, "...", null), false);
            } else {
                searchWithKeywords = null;
            }
        } else {
            searchWithKeywords = null;
        }
        if (searchWithKeywords != null) {
            // With no package name, Navigation sends this straight to a browser.
            navigation.navigate(searchWithKeywords, null, null);
        } else {
            String url = brand.getLink().getUrl();
            if (url != null) {
                navigation.navigate(url, null, null);
            }
        }
    }

    /** A brand was shown: counted locally (at most once a minute per brand). */
    public final void onBrandImpression(String id) {
        analytics.trackImpression("brand", id);
    }
}
