/*
 * Holds the shop SDK's provider, so the app's preferences and product navigator reach one
 * MochaShopSdk.
 */
package com.qualeren.sdk.internal.framework.database;

import com.qualeren.sdk.internal.framework.data.AppPreferences;
import com.qualeren.sdk.internal.framework.route.ProductNavigator;
import com.qualeren.sdk.shop.MochaShopSdk;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** The shop's graph, built by MochaSdk.start: one MochaShopSdk over the SDK preferences. */
public final class ShopComponent {
    public final Provider<MochaShopSdk> shopSdkProvider;

    public ShopComponent(AppPreferences preferences, ProductNavigator productNavigator) {
        // DoubleCheck memoises the lambda: the first get() builds the SDK, even when called from
        // several threads, and later calls return that same instance.
        this.shopSdkProvider = DoubleCheck.provider(() -> new MochaShopSdk(preferences, productNavigator));
    }
}
