package com.qualeren.sdk.search

import com.qualeren.sdk.ProductResults
import com.qualeren.sdk.shop.MochaShopSdk
import com.qualeren.sdk.shop.ProductSearchResult

/**
 * Takes the shop's product search results (kind 1, the only kind built): the products found become
 * the recommendations, kept for recommendations() and posted to their LiveData.
 */
class ShopResultsHandler(private val sdk: MochaShopSdk, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val recommendations = (result as ProductSearchResult).products?.let { ProductResults(it) }
        sdk.cachedResults = recommendations
        sdk._recommendationsLiveData.value = recommendations
    }
}
