/*
 * Handles quick link taps and impressions, tracking both under the brand type and emitting each
 * click as a QuickLinkClickEvent with its position. An optional controller can claim a click;
 * otherwise the link opens through Navigation with its package name and fallback URL, so it may
 * reach an app, a store link or a browser.
 */
package com.qualeren.sdk.internal.framework.route;

import androidx.lifecycle.LiveEvent;

import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.QuickLinksController;
import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker;

public final class QuickLinkNavigator {
    public final AnalyticsTracker analytics;
    public final LiveEvent clickEvents;
    public final Navigation navigation;
    /**
     * Null until set from outside; when it returns true, navigation is skipped but tracking and
     * the event have already happened.
     */
    public QuickLinksController quickLinksController;

    public QuickLinkNavigator(Navigation navigation, AnalyticsTracker analytics) {
        this.navigation = navigation;
        this.analytics = analytics;
        this.clickEvents = new LiveEvent(1);
    }

    public final void onQuickLinkClicked(QuickLink quickLink, int i) {
        String url;
        this.analytics.trackClick("brand", quickLink.uid);
        AnalyticEvent.QuickLinkClickEvent quickLinkClickEvent = new AnalyticEvent.QuickLinkClickEvent(quickLink, i);
        this.clickEvents.emit(quickLinkClickEvent);
        QuickLinksController controller = this.quickLinksController;
        // Navigate only when no controller has handled the click
        if ((controller == null || !controller.onQuickLinkClick(quickLink)) && (url = quickLink.getLink().getUrl()) != null) {
            this.navigation.navigate(url, quickLink.getPackageName(), quickLink.getFallbackUrl());
        }
    }

    /** A quick link was shown: counted under the type its clicks use (at most once a minute per link). */
    public final void onQuickLinkImpression(String uid) {
        analytics.trackImpression("brand", uid);
    }
}
