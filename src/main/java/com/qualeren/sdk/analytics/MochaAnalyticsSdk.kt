/*
 * Collects analytics signals from several routers' LiveData streams and republishes them as one
 * AnalyticEvent stream. The init block registers a forever observer on each router stream. Each
 * observer calls a handler that either forwards the event unchanged or wraps a raw value (a
 * Boolean or a Product) into an AnalyticEvent. postEvent then sets that event on the shared
 * LiveData and logs it, and finalize removes the same observers. The public onClick and
 * onImpression overloads work in the other direction, passing host-reported brand, product and
 * quick link interactions into the routers.
 */
package com.qualeren.sdk.analytics

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.analytics.AnalyticEvent.BrandClickEvent
import com.qualeren.sdk.analytics.AnalyticEvent.PersonalisedSearchChangedEvent
import com.qualeren.sdk.analytics.AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent
import com.qualeren.sdk.analytics.AnalyticEvent.PersonalisedSearchShowInfoPressedEvent
import com.qualeren.sdk.analytics.AnalyticEvent.ProductClickEvent
import com.qualeren.sdk.analytics.AnalyticEvent.ProductShareEvent
import com.qualeren.sdk.analytics.AnalyticEvent.QuickLinkClickEvent
import com.qualeren.sdk.analytics.AnalyticEvent.QuickLinksShownEvent
import com.qualeren.sdk.analytics.AnalyticEvent.SuggestionBoxShownEvent
import com.qualeren.sdk.analytics.AnalyticEvent.SuggestionClickEvent
import com.qualeren.sdk.internal.framework.route.AnalyticsRoute
import com.qualeren.sdk.internal.framework.route.AnalyticsRouter
import com.qualeren.sdk.internal.framework.route.BrandNavigator
import com.qualeren.sdk.internal.framework.route.ProductNavigator
import com.qualeren.sdk.internal.framework.route.QuickLinkNavigator
import com.qualeren.sdk.internal.framework.route.RouteState
import logging.Logging

@Keep
class MochaAnalyticsSdk internal constructor(
    private val analyticsRouter: AnalyticsRouter,
    private val brandRouter: BrandNavigator,
    private val productRouter: ProductNavigator,
    private val quickLinkRouter: QuickLinkNavigator,
    private val suggestionRouter: RouteState,
    private val personalisedSearchRouter: AnalyticsRoute,
) {
    /**
     * Declared as read-only LiveData so outside callers cannot write to it, while postEvent casts
     * it back to MutableLiveData to publish. It holds only the latest event, so an observer that
     * attaches late receives just the most recent one.
     */
    private val analyticEventLiveData: LiveData<AnalyticEvent> = MutableLiveData()

    /**
     * Observers are kept in fields so that finalize can pass the very same instances to
     * removeObserver; a freshly created lambda would not match the registered one.
     */
    private val quickLinksShownObserver = Observer<Boolean> { onQuickLinksShown(it) }
    private val suggestionBoxShownObserver = Observer<Boolean> { onSuggestionBoxShown(it) }
    private val brandClickObserver = Observer<BrandClickEvent> { onBrandClick(it) }
    private val productClickObserver = Observer<ProductClickEvent> { onProductClick(it) }
    private val productShareObserver = Observer<Product> { onProductShare(it) }
    private val quickLinkClickObserver = Observer<QuickLinkClickEvent> { onQuickLinkClick(it) }
    private val suggestionClickObserver = Observer<SuggestionClickEvent> { onSuggestionClick(it) }
    private val recentSearchEventObserver = Observer<RecentSearchEvent> { onRecentSearch(it) }
    private val personalisedSearchChangedObserver = Observer<PersonalisedSearchChangedEvent> { onPersonalisedSearchChanged(it) }
    private val personalisedSearchCloseObserver = Observer<PersonalisedSearchCloseInfoPressedEvent> { onPersonalisedSearchClose(it) }
    private val personalisedSearchShowFeedbackObserver = Observer<PersonalisedSearchShowInfoPressedEvent> { onPersonalisedSearchShowFeedback(it) }

    /**
     * observeForever is not bound to any lifecycle, so these observers keep receiving values until
     * finalize removes them. Registration happens in the constructor, so events start flowing as
     * soon as the object exists.
     */
    init {
        analyticsRouter.quickLinksShownEvents.observeForever(quickLinksShownObserver)
        analyticsRouter.suggestionBoxShownEvents.observeForever(suggestionBoxShownObserver)
        analyticsRouter.recentSearchEvents.observeForever(recentSearchEventObserver)
        brandRouter.clickEvents.observeForever(brandClickObserver)
        productRouter.clickEvents.observeForever(productClickObserver)
        productRouter.productEvents.observeForever(productShareObserver)
        quickLinkRouter.clickEvents.observeForever(quickLinkClickObserver)
        suggestionRouter.clickEvents.observeForever(suggestionClickObserver)
        personalisedSearchRouter.changedEvents.observeForever(personalisedSearchChangedObserver)
        personalisedSearchRouter.closeEvents.observeForever(personalisedSearchCloseObserver)
        personalisedSearchRouter.showFeedbackEvents.observeForever(personalisedSearchShowFeedbackObserver)
    }

    fun analyticEventLiveData(): LiveData<AnalyticEvent> = analyticEventLiveData

    /**
     * Setting value delivers the event synchronously to current observers and must happen on the
     * main thread. LiveData calls observers on the main thread, so handlers reached through them
     * meet that rule. The log line is written only after observers of analyticEventLiveData have
     * already seen the event.
     */
    private fun postEvent(event: AnalyticEvent) {
        (analyticEventLiveData as MutableLiveData<AnalyticEvent>).value = event
        Logging.logger.log(event.toString())
    }

    /**
     * Each emission of the flag posts the same shared QuickLinksShownEvent object.
     */
    private fun onQuickLinksShown(shown: Boolean) {
        postEvent(QuickLinksShownEvent)
    }

    /**
     * The flag travels inside the event, so true and false emissions are both posted.
     */
    private fun onSuggestionBoxShown(impression: Boolean) {
        postEvent(SuggestionBoxShownEvent(impression))
    }

    private fun onBrandClick(event: BrandClickEvent) {
        postEvent(event)
    }

    private fun onProductClick(event: ProductClickEvent) {
        postEvent(event)
    }

    /**
     * The product stream carries bare Product values, so each one is wrapped as a
     * ProductShareEvent before posting.
     */
    private fun onProductShare(product: Product) {
        postEvent(ProductShareEvent(product))
    }

    private fun onQuickLinkClick(event: QuickLinkClickEvent) {
        postEvent(event)
    }

    private fun onSuggestionClick(event: SuggestionClickEvent) {
        postEvent(event)
    }

    private fun onRecentSearch(event: RecentSearchEvent) {
        postEvent(event)
    }

    private fun onPersonalisedSearchChanged(event: PersonalisedSearchChangedEvent) {
        postEvent(event)
    }

    private fun onPersonalisedSearchClose(event: PersonalisedSearchCloseInfoPressedEvent) {
        postEvent(event)
    }

    private fun onPersonalisedSearchShowFeedback(event: PersonalisedSearchShowInfoPressedEvent) {
        postEvent(event)
    }

    /**
     * Removes every observer registered in init, one for one, so the router streams stop calling
     * into this instance.
     */
    fun finalize() {
        analyticsRouter.quickLinksShownEvents.removeObserver(quickLinksShownObserver)
        analyticsRouter.suggestionBoxShownEvents.removeObserver(suggestionBoxShownObserver)
        analyticsRouter.recentSearchEvents.removeObserver(recentSearchEventObserver)
        brandRouter.clickEvents.removeObserver(brandClickObserver)
        productRouter.clickEvents.removeObserver(productClickObserver)
        productRouter.productEvents.removeObserver(productShareObserver)
        quickLinkRouter.clickEvents.removeObserver(quickLinkClickObserver)
        suggestionRouter.clickEvents.removeObserver(suggestionClickObserver)
        personalisedSearchRouter.changedEvents.removeObserver(personalisedSearchChangedObserver)
        personalisedSearchRouter.closeEvents.removeObserver(personalisedSearchCloseObserver)
        personalisedSearchRouter.showFeedbackEvents.removeObserver(personalisedSearchShowFeedbackObserver)
    }

    /** Analytics Support Methods */
    fun onClick(brand: Brand) {
        // Forwards a host-reported brand click to the brand router, with the fixed extra arguments
        // -1 and null.
        brandRouter.onBrandClick(brand, -1, null)
    }

    fun onImpression(brand: Brand) {
        // Impressions pass only the identifier rather than the whole object; quick links below use
        // uid instead of id.
        brandRouter.onBrandImpression(brand.id)
    }

    fun onClick(product: Product) {
        // Product clicks get the same fixed -1 argument as brand and quick link clicks.
        productRouter.onProductClick(product, -1)
    }

    fun onImpression(product: Product) {
        productRouter.onProductImpression(product.id)
    }

    fun onClick(quickLink: QuickLink) {
        quickLinkRouter.onQuickLinkClicked(quickLink, -1)
    }

    fun onImpression(quickLink: QuickLink) {
        quickLinkRouter.onQuickLinkImpression(quickLink.uid)
    }

    companion object
}
