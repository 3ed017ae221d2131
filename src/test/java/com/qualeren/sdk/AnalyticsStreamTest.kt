package com.qualeren.sdk

import android.app.Application
import android.os.Looper
import androidx.work.testing.WorkManagerTestInitHelper
import com.qualeren.sdk.analytics.AnalyticEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ub.AppInitializer

/**
 * A brand click (here the app's own MochaSdk.Analytics.onClick, as the keyboard UI reports one)
 * goes through the SDK's brand navigator and reaches the analytics stream the app observes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsStreamTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aBrandClickReachesTheAnalyticsStream() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        shadowOf(Looper.getMainLooper()).idle()
        val events = mutableListOf<AnalyticEvent>()
        MochaSdk.Analytics.analyticEventLiveData().observeForever { events.add(it) }
        // The SDK outlives a test: drop the last event that observing delivers at once.
        events.clear()

        val brand = Brand("brand-shoebox", "brand", 1.0, "ShoeBox", "ShoeBox", MochaLink("https://shoebox.test/"),
            null, null, 1, "shoebox.test", null, null)
        MochaSdk.Analytics.onClick(brand)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(AnalyticEvent.BrandClickEvent(brand, -1)), events)
    }
}
