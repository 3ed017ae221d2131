/*
 * Runs the sticker pack download service against the local stub server. The SDK sync is first run
 * on a background thread. The test then listens for the service's status broadcasts and subscribes
 * to its result messages before starting it with a Download action for "cats". It checks the exact
 * event order, the success message and that the service's download map empties. Teardown stops the
 * executor and the server.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.qualeren.sdk.sync.VibeSyncHandler
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer
import ub.AppInitializer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import testing.waitFor

/**
 * The keyboard asks the download service for a sticker pack; its download function fetches
 * the pack's stickers, broadcasting the progress and then Downloaded, and, with no main-app list
 * listening, hands the keyboard the success message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerPackDownloadTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One background thread, used only for the blocking SDK sync.
     */
    private val background = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        // shutdownNow also interrupts a sync still running if the test failed early.
        background.shutdownNow()
        StubServer.stop()
    }

    @Test
    fun downloadingAPackReportsProgressThenDownloaded() {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        // get() blocks until the sync finishes and rethrows its failure, so the sync is complete
        // before the download starts.
        background.submit { VibeSyncHandler(false) { false }.build() }.get()

        // A thread-safe list, since the receiver appends events while waitFor reads them.
        val events = CopyOnWriteArrayList<DownloadEvent>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                events += intent.getSerializableExtra("status") as DownloadEvent
            }
        }, IntentFilter("StickerPackDownloadService.status"))
        // Subscribing before the service starts ensures a message sent during the download is
        // recorded.
        val messages = StickerPackDownloadService.resultSubject.test()

        // startCommand(0, 1) passes no flags and start id 1, as the first start of the service.
        val service = Robolectric.buildService(
            StickerPackDownloadService::class.java,
            Intent(context, StickerPackDownloadService::class.java).putExtra("action", StickerPackAction.Download("cats")),
        ).create().startCommand(0, 1).get()
        waitFor { events.any { it is Downloaded } }

        // Equality on the whole list fails on any missing, extra or repeated event: two progress
        // steps ending at 1, then Downloaded.
        assertEquals(listOf(Downloading(0.5f, "cats"), Downloading(1f, "cats"), Downloaded("cats")), events)
        messages.assertValue(R.string.mocha_vibes_stickers_download_success)
        // The map can empty after the Downloaded broadcast, so the test waits for it separately.
        waitFor { service.downloads.isEmpty() }
        assertTrue(service.downloads.isEmpty())
    }
}
