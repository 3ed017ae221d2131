/*
 * Searches the shop products for one conversation category by running a RawSearchQuery through the
 * SDK's searchDelegate and wrapping the returned list in a ProductSearchResult.
 */
package com.qualeren.sdk.shop;

import com.qualeren.sdk.SearchChannel;
import com.qualeren.sdk.internal.repository.search.RawSearchQuery;

import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class ShopProductSearch extends Lambda implements Function1 {
    public final MochaShopSdk sdk;

    public ShopProductSearch(MochaShopSdk mochaShopSdk) {
        super(1);
        this.sdk = mochaShopSdk;
    }

    @Override
    public final Object invoke(Object category) {
        String conversationCategory = (String) category;
        Intrinsics.checkNotNullParameter(conversationCategory, "conversationCategory");
        // The same product type string fills the first three slots, and the caller's category is
        // the only element of the last set.
        List response = this.sdk.searchDelegate.search(new RawSearchQuery("_social_commerce_product", SetsKt.setOf("_social_commerce_product"), SetsKt.setOf("_social_commerce_product"), SearchChannel.shopSdkChannel(), false, true, false, null, SetsKt.setOf(conversationCategory)));
        return new ProductSearchResult(response);
    }
}
