package com.qualeren.sdk

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.work.testing.WorkManagerTestInitHelper
import app.MochaApp
import com.qualeren.sdk.sync.TableSyncer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import ub.AppInitializer

/**
 * The app's start builds the SDK features, which create the adverts repository and location tracker:
 * after a sync of adverts and triggers from the stand-in server, a new location fix (once location is
 * granted) posts the adverts whose triggers hold now to MochaSdk.advertResultsLiveData.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdvertResultsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        StubServer.start(8910)
        StubServer.catalogue().reset()
        for (id in listOf("sf-now", "sf-never")) {
            StubServer.catalogue().put("adverts", mapOf("uid" to "ad-$id", "title" to id,
                "valid_from" to "2020-01-01 00:00:00", "valid_to" to "2099-01-01 00:00:00",
                "image" to "https://img.test/$id.png", "image_width" to 320, "image_height" to 50,
                "link" to "https://ads.test/$id"))
        }
        StubServer.catalogue().put("triggers", mapOf("uid" to "trigger-sf-now", "advert_id" to "ad-sf-now",
            "start_time" to "2020-01-01T00:00:00", "end_time" to "2099-01-01T00:00:00", "rate_limit_minutes" to 0,
            "conditions" to emptyList<Any>()))
        StubServer.catalogue().put("triggers", mapOf("uid" to "trigger-sf-never", "advert_id" to "ad-sf-never",
            "start_time" to "2020-01-01T00:00:00", "end_time" to "2099-01-01T00:00:00", "rate_limit_minutes" to 0,
            "conditions" to listOf(mapOf("min_android_version" to 1000))))
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        shadowOf(Looper.getMainLooper()).idle()
        // The adverts and triggers syncs, as the sync worker runs them (TableSyncer kinds 0 and 6).
        background.submit { TableSyncer(false, { false }, 0).build() }.get()
        background.submit { TableSyncer(false, { false }, 6).build() }.get()
    }

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    @Test
    fun anAdvertWhoseTriggerHoldsReachesTheApp() {
        var results: AdvertResults? = null
        MochaSdk.advertResultsLiveData.observeForever { results = it as AdvertResults? }
        // The SDK outlives a test: drop what an earlier update left.
        results = null

        // The user grants location and the device has a fix: the start's location tracker asks for
        // updates again, and the new fix makes the triggers be checked.
        // (on the context the SDK was started with, which an earlier test's start may have given it)
        val sdkContext = MochaApp.sdk.context as Application
        shadowOf(sdkContext).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = sdkContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        MochaSdk.onLocationPermissionChanged()
        val deadline = System.currentTimeMillis() + 10_000
        var fixes = 0L
        while (results == null && System.currentTimeMillis() < deadline) {
            // The tracker asks for updates off the main thread: fixes keep coming until one reaches it,
            // each past the request's 30-minute interval so that none is held back.
            shadowOf(locationManager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
                latitude = 51.5
                longitude = -0.12
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = TimeUnit.MINUTES.toNanos(31 * ++fixes)
            })
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }

        val links = results!!.adverts.map { it.link }
        assertTrue(links.toString(), "https://ads.test/sf-now" in links)
        assertFalse(links.toString(), "https://ads.test/sf-never" in links)
    }
}
