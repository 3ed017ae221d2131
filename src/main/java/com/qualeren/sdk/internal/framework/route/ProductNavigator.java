/*
 * Handles product taps and impressions: each click is tracked and emitted as a ProductClickEvent
 * with its position, then the product's link opens in a browser through Navigation.
 */
package com.qualeren.sdk.internal.framework.route;

import androidx.lifecycle.LiveEvent;

import com.qualeren.sdk.Product;
import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.internal.framework.analytics.AnalyticsTracker;

public final class ProductNavigator {
    public final AnalyticsTracker analytics;
    public final LiveEvent clickEvents;
    /**
     * Starts true; when false, clicks are still tracked and emitted but nothing is opened.
     */
    public boolean enabled;
    public final Navigation navigation;
    public final LiveEvent productEvents;

    public ProductNavigator(Navigation navigation, AnalyticsTracker analytics) {
        this.navigation = navigation;
        this.analytics = analytics;
        this.clickEvents = new LiveEvent(1);
        this.productEvents = new LiveEvent(1);
        this.enabled = true;
    }

    public final void onProductClick(Product product, int i) {
        String url;
        this.analytics.trackClick("product", product.getId());
        AnalyticEvent.ProductClickEvent productClickEvent = new AnalyticEvent.ProductClickEvent(product, i);
        this.clickEvents.emit(productClickEvent);
        // A product whose link has no URL opens nothing, even when enabled.
        if (this.enabled && (url = product.getLink().getUrl()) != null) {
            this.navigation.navigate(url, null, null);
        }
    }

    /** A product was shown: counted locally (at most once a minute per product). */
    public final void onProductImpression(String id) {
        analytics.trackImpression("product", id);
    }
}
