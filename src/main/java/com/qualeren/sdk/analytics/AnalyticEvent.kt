/*
 * Declares the closed set of analytics events. Click events carry the tapped brand, product, quick
 * link or suggestion plus its index. Display and info-button events carry only a flag or nothing.
 * Keep tells code shrinkers to preserve these types.
 */
package com.qualeren.sdk.analytics

import androidx.annotation.Keep

import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink

@Keep
sealed interface AnalyticEvent {

    @Keep
    data class BrandClickEvent(val brand: Brand, val index: Int) : AnalyticEvent

    @Keep
    data class ProductClickEvent(val product: Product, val index: Int) : AnalyticEvent

    @Keep
    data class ProductShareEvent(val product: Product) : AnalyticEvent

    @Keep
    object QuickLinksShownEvent : AnalyticEvent

    /**
     * Unlike its siblings this is a plain class, so two instances compare by identity, not by the
     * flag.
     */
    @Keep
    class SuggestionBoxShownEvent(val isPersonalisedSearchEnabled: Boolean) : AnalyticEvent

    @Keep
    data class QuickLinkClickEvent(val quickLink: QuickLink, val index: Int) : AnalyticEvent

    @Keep
    data class SuggestionClickEvent(val suggestion: String, val index: Int) : AnalyticEvent

    @Keep
    data class PersonalisedSearchChangedEvent(val enabled: Boolean) : AnalyticEvent

    @Keep
    object PersonalisedSearchShowInfoPressedEvent : AnalyticEvent

    @Keep
    object PersonalisedSearchCloseInfoPressedEvent : AnalyticEvent

}
