/*
 * Holds the framework routing objects given to the analytics SDK, along with a lazily built
 * MochaAnalyticsSdk that uses them. The constructor stores the six parts and then wraps a factory
 * in DoubleCheck. The SDK is built on the first sdkProvider.get(), and every later call returns
 * that same instance.
 */
package components;

import com.qualeren.sdk.analytics.MochaAnalyticsSdk;
import com.qualeren.sdk.internal.framework.route.AnalyticsRoute;
import com.qualeren.sdk.internal.framework.route.AnalyticsRouter;
import com.qualeren.sdk.internal.framework.route.BrandNavigator;
import com.qualeren.sdk.internal.framework.route.ProductNavigator;
import com.qualeren.sdk.internal.framework.route.QuickLinkNavigator;
import com.qualeren.sdk.internal.framework.route.RouteState;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The analytics SDK's component (MochaApp.analyticsComponent): its provider gives the one
 * MochaAnalyticsSdk, observing the framework's routers and navigators that MochaSdk.start hands it.
 */
public final class AnalyticsComponent {
    public final AnalyticsRouter analyticsRouter;
    public final BrandNavigator brandNavigator;
    public final ProductNavigator productNavigator;
    public final QuickLinkNavigator quickLinkNavigator;
    public final RouteState routeState;
    public final AnalyticsRoute analyticsRoute;
    /**
     * DoubleCheck memoises under a lock, so concurrent first calls still yield one instance.
     */
    public final Provider<MochaAnalyticsSdk> sdkProvider;

    public AnalyticsComponent(AnalyticsRouter analyticsRouter, BrandNavigator brandNavigator,
            ProductNavigator productNavigator, QuickLinkNavigator quickLinkNavigator, RouteState routeState,
            AnalyticsRoute analyticsRoute) {
        this.analyticsRouter = analyticsRouter;
        this.brandNavigator = brandNavigator;
        this.productNavigator = productNavigator;
        this.quickLinkNavigator = quickLinkNavigator;
        this.routeState = routeState;
        this.analyticsRoute = analyticsRoute;
        // The lambda captures the constructor parameters, which are the same objects as the
        // fields; nothing is constructed until get is first called.
        this.sdkProvider = DoubleCheck.provider(() -> new MochaAnalyticsSdk(analyticsRouter, brandNavigator,
                productNavigator, quickLinkNavigator, routeState, analyticsRoute));
    }
}
