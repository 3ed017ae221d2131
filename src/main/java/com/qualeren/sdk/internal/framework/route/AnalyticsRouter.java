package com.qualeren.sdk.internal.framework.route;

import androidx.lifecycle.LiveEvent;

import com.qualeren.sdk.analytics.RecentSearchEvent;

/**
 * What the search box shows (quick links, the suggestion box) and does in its recent-search list,
 * emitted for the analytics SDK, which observes these events.
 */
public final class AnalyticsRouter {
    public final LiveEvent<Boolean> quickLinksShownEvents = new LiveEvent<>(1);
    public final LiveEvent<Boolean> suggestionBoxShownEvents = new LiveEvent<>(1);
    public final LiveEvent<RecentSearchEvent> recentSearchEvents = new LiveEvent<>(1);
}
