/*
 * Pairs a quick link with its analytics row; analytics is null when no row matched the link's uid.
 */
package com.qualeren.sdk.internal.framework.database;

public final class QuickLinkWithAnalytics {
    public final QuickLinkEntity quickLink;
    public final AnalyticsEntity analytics;

    public QuickLinkWithAnalytics(QuickLinkEntity quickLink, AnalyticsEntity analytics) {
        this.quickLink = quickLink;
        this.analytics = analytics;
    }
}
