package com.qualeren.sdk.shop

import android.app.Application
import android.os.Looper
import androidx.work.testing.WorkManagerTestInitHelper
import com.qualeren.sdk.MochaSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ub.AppInitializer

/**
 * The shop's settings as the app reads them through MochaSdk.Shop() after the SDK's start: both
 * on until switched off, and a switched shop setting reaches its LiveData.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MochaShopSdkTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun shopSwitchesAreReadAndTheShopSwitchReachesItsLiveData() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        shadowOf(Looper.getMainLooper()).idle()
        val shop = MochaSdk.Shop()
        assertTrue(shop.shopEnabled())
        assertTrue(shop.notificationsEnabled())
        assertNull(shop.recommendations())

        var shopEnabled: Boolean? = null
        shop.shopEnabledLiveData().observeForever { shopEnabled = it }
        shop.shopEnabled(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shop.shopEnabled())
        assertEquals(false, shopEnabled)

        // Another setting leaves the shop's LiveData alone.
        shopEnabled = null
        shop.notificationsEnabled(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shop.notificationsEnabled())
        assertNull(shopEnabled)

        // The SDK outlives the test.
        shop.shopEnabled(true)
        shop.notificationsEnabled(true)
    }
}
