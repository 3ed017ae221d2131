package com.qualeren.sdk.shop;

import com.qualeren.sdk.SearchChannel;
import com.qualeren.sdk.internal.repository.search.ChoiceResponse;

import extensions.ContextExtKt;

import functions.Function1;

import intrinsics.Intrinsics;

import java.util.List;

import support.Lambda;

/**
 * Maps a conversation category to a product search restricted to the social commerce product type.
 */
public final class ShopProductSearch extends Lambda implements Function1 {
    public final MochaShopSdk sdk;

    public ShopProductSearch(MochaShopSdk mochaShopSdk) {
        super(1);
        this.sdk = mochaShopSdk;
    }

    @Override
    public final Object invoke(Object category) {
        String conversationCategory = (String) category;
        // A null category fails here before any search is built.
        Intrinsics.checkNotNullParameter(conversationCategory, "conversationCategory");
        // The caller's category is the only varying input; every other filter is fixed to the
        // social commerce product type.
        List response = this.sdk.searchDelegate.search(new ChoiceResponse("_social_commerce_product", ContextExtKt.setOf("_social_commerce_product"), ContextExtKt.setOf("_social_commerce_product"), SearchChannel.shopSdkChannel, false, true, false, null, ContextExtKt.setOf(conversationCategory), 208));
        return new ProductSearchResult(response);
    }
}
