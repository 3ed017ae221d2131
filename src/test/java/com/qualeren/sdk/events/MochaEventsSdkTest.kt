/*
 * Builds the events feature from EventsComponent around this test's own Moshi, preferences, API
 * key store and ClientConfigLoader, all tied to one campaign. It then checks three cases: track
 * refuses an event before any config is stored, keeps one once the config JSON is in preferences,
 * and refuses an opted-out type. Finally it checks that two sendPendingEvents calls deliver the
 * kept event to SdkTrackHandler exactly once. Every SDK call runs on the single background
 * executor through offMain, and the handler's shared RECEIVED list is only touched under its own
 * lock.
 */
package com.qualeren.sdk.events

import android.app.Application
import android.content.Context
import com.jakewharton.threetenabp.AndroidThreeTen
import com.qualeren.sdk.events.di.EventsComponent
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter
import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.qualeren.sdk.internal.framework.data.ApiKeyStore
import com.qualeren.sdk.internal.framework.data.AppPreferences
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import com.squareup.moshi.Moshi
import core.CoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.SdkTrackHandler
import stubs.server.StubServer
import java.io.File
import java.util.concurrent.Executors

/**
 * Events as MochaSdk.start wires them (EventsComponent -> MochaSdk.Events): an event tracked under
 * the synced events config is stored in events.db and uploaded to the stand-in intake once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MochaEventsSdkTest {
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().add(LocalDateTimeJsonAdapter()).add(ApiImplementationConfigAdapter()).build()
    /**
     * The loader and key store below share these preferences, so the config written later under
     * ClientConfigLoader.KEY is what the events feature reads.
     */
    private val preferences = AppPreferences(moshi, context.getSharedPreferences("mocha_preferences", Context.MODE_PRIVATE))
    /**
     * A single thread runs submitted calls one at a time in order, so every track call has
     * finished before sendPendingEvents starts.
     */
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        // As MochaSdk.start does first: the time-zone data that events' timestamps use.
        AndroidThreeTen.init(context)
        StubServer.start(8910)
        // RECEIVED is static and outlives a test, so it is emptied first; otherwise the expected
        // count of 1 would include earlier uploads.
        synchronized(SdkTrackHandler.RECEIVED) { SdkTrackHandler.RECEIVED.clear() }
    }

    @After
    fun tearDown() {
        // shutdownNow interrupts any SDK call still running before the server goes away.
        background.shutdownNow()
        StubServer.stop()
    }

    /** Runs the blocking SDK call off the main thread, as the SDK requires. */
    private fun <T> offMain(block: () -> T): T = background.submit(block).get()

    @Test
    fun trackedEventIsStoredAndUploadedOnce() {
        // The key is set before the loader and component read it; apiKey() then passes the same
        // "campaign-1" on, which comes back as the upload's campaign_id.
        val apiKeyStore = ApiKeyStore(context, preferences).apply { setApiKey("campaign-1") }
        val configLoader = ClientConfigLoader(preferences, "campaign-1", apiKeyStore)
        val component = EventsComponent(CoreModule(), context, moshi, BaseUrls(context), preferences, configLoader,
            WorkManagerProvider(context), apiKeyStore.apiKey())
        val events = component.sdkProvider.get()
        // Opting out before any tracking is what makes the later SDK_ERROR call return false.
        events.optOutOfTrackingEvents(setOf(MochaEventType.SDK_ERROR))

        // No config synced yet: events are not enabled, so nothing is kept.
        assertFalse(offMain { events.track(MochaEventType.SDK_SEARCH_PERFORMED) })

        // Written after the first track call, so that call saw no config and this one sees the
        // synced events config.
        preferences.putString(ClientConfigLoader.KEY, File("stubs/server/data/config.json").readText())
        assertTrue(offMain { events.track(MochaEventType.SDK_SEARCH_PERFORMED, mapOf("query" to "pizza")) })
        // An opted-out type is not kept.
        assertFalse(offMain { events.track(MochaEventType.SDK_ERROR) })

        offMain { events.sendPendingEvents() }
        // The second call must add nothing: an event already uploaded is not sent again, which the
        // size check of 1 proves.
        offMain { events.sendPendingEvents() }

        // A copy is taken under the same lock, so the assertions read a list no other thread
        // changes.
        val received = synchronized(SdkTrackHandler.RECEIVED) { ArrayList(SdkTrackHandler.RECEIVED) }
        assertEquals(1, received.size)
        val event = received[0] as Map<*, *>
        assertEquals("sdk_search_performed", event["name"])
        assertEquals("campaign-1", event["campaign_id"])
        assertEquals(mapOf("query" to "pizza"), event["payload"])
    }
}
