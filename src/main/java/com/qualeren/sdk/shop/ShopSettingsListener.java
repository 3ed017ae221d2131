/*
 * Keeps the SDK's shop-enabled live data current: when the key shop_enabled changes, it re-reads
 * sdk.shopEnabled() and publishes that value, and it ignores changes to any other key.
 */
package com.qualeren.sdk.shop;

import com.qualeren.sdk.internal.framework.data.SettingsListener;

import kotlin.jvm.internal.Intrinsics;

public final class ShopSettingsListener implements SettingsListener {
    public final MochaShopSdk sdk;

    public ShopSettingsListener(MochaShopSdk mochaShopSdk) {
        this.sdk = mochaShopSdk;
    }

    @Override
    public final void onSettingChanged(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual((Object) key, (Object) "shop_enabled")) {
            MochaShopSdk sdk = this.sdk;
            sdk._shopEnabledLiveData.setValue(sdk.shopEnabled());
        }
    }
}
