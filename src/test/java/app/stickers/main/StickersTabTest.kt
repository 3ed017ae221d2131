package app.stickers.main

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.analytics2.AnalyticsEvent
import app.core.AnalyticsTracker
import app.stickers.pack.PackFragment
import app.stickers.pack.StickerAdapter
import com.calsara.keyboard.EntryActivity
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.sync.VibeSyncHandler
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import history.ActivationHistory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import tc.ScreenType
import navigation.StickerPackParameter
import ub.AppInitializer
import java.time.Duration
import java.util.concurrent.Executors
import testing.waitFor
import start.syncAsTheWorker

/**
 * After a sync from the stand-in server the stickers tab of the main app lists the SDK's sticker
 * packs (one per category, with its stickers as previews); tapping a pack opens its screen with
 * the pack's grid. The app starts from its launcher; the tab and the pack screen get their members
 * from the app's own injection (app/di3 MembersInjector kinds 3 and 2).
 */
@RunWith(RobolectricTestRunner::class)
class StickersTabTest {
    private val context = RuntimeEnvironment.getApplication()
    private val background = Executors.newSingleThreadExecutor()
    private val tracked = mutableListOf<AnalyticsEvent>()

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    /** The launcher as Android starts it for an activated user, after a sync; then the main app, opened by [open] from the launcher's intent. */
    private fun startMainApp(open: (Intent) -> Intent = { it }): ActivityController<MainAppActivity> {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        context.getSharedPreferences("InstallVariant", Context.MODE_PRIVATE).edit().putString("install_variant", "control").commit()
        ActivationHistory(context).update(true)
        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        val main = shadowOf(entry).nextStartedActivity
        assertEquals(MainAppActivity::class.java.name, main.component!!.className)
        background.submit { VibeSyncHandler(false) { false }.build() }.get()
        (SdkHolder.privateInstance.analytics() as AnalyticsTracker).addListener(object : app.analytics2.AnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent) {
                tracked += event
            }
            override fun setUserProperty(name: String, value: String) {}
            override fun trackError(error: Throwable) {}
        })
        val host = Robolectric.buildActivity(MainAppActivity::class.java, open(main)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    @Test
    fun tabListsTheSdksStickerPacksAndOpensOne() {
        val host = startMainApp()
        val activity = host.get()

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = ScreenType.Stickers.ordinal
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as StickersFragment
        val list = tab.requireView().findViewById<RecyclerView>(R.id.list)!!

        waitFor { (list.adapter as? StickerPackAdapter)?.packs?.isNotEmpty() == true && list.childCount > 0 }
        val packs = (list.adapter as StickerPackAdapter).packs.map { it as StickerPack }
        assertEquals(listOf("cats", "dogs"), packs.map { it.packId })
        assertEquals(
            listOf("http://127.0.0.1:8910/img/stickers/cat-wave.png", "http://127.0.0.1:8910/img/stickers/cat-sleep.png"),
            packs[0].stickers
        )
        assertEquals(2, packs[0].count)
        assertEquals("cats", list.getChildAt(0).findViewById<TextView>(R.id.title)!!.text.toString())

        // The row's DebouncedClickListener takes a tap once uptime is past 500 ms, as it always is on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as PackFragment
        assertEquals("Sticker pack", activity.supportActionBar!!.title)
        val grid = screen.requireView().findViewById<RecyclerView>(R.id.list)!!
        waitFor { grid.adapter is StickerAdapter && grid.childCount == 2 }
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals("cats", screen.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("cats", tracked.last().params["value"])
        // Leaving the screen drops the tab's download-status receiver.
        host.pause().stop().destroy()
    }

    /** A sync that brings a new pack while the tab shows lists it there. */
    @Test
    fun anOpenTabShowsThePacksASyncBrings() {
        val activity = startMainApp().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = ScreenType.Stickers.ordinal
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as StickersFragment
        val list = tab.requireView().findViewById<RecyclerView>(R.id.list)!!
        fun packs() = (list.adapter as? StickerPackAdapter)?.packs?.map { (it as StickerPack).packId }.orEmpty()
        waitFor { "cats" in packs() }

        StubServer.catalogue().put("vibes", mapOf<String, Any>(
            "uid" to "sticker-bird-sing", "type" to "sticker", "created_at" to 1760000600000L, "name" to "Singing bird",
            "thumbnail" to "http://127.0.0.1:8910/img/stickers/bird-thumb.png", "mocha_rank" to 1,
            "creatives" to listOf(mapOf("url" to "http://127.0.0.1:8910/img/stickers/bird.png", "type" to "featured_image", "width" to 512, "height" to 512)),
            "keywords" to listOf("bird"), "categories" to listOf("birds")))
        try {
            syncAsTheWorker(background, SyncDataType.VIBES) { VibeSyncHandler(false) { false }.build() }
            waitFor { "birds" in packs() }
            assertEquals(listOf("birds", "cats", "dogs"), packs().sorted())
        } finally {
            // Back to the server's own catalogue, in the SDK too.
            StubServer.catalogue().reset()
            background.submit { VibeSyncHandler(false) { false }.build() }.get()
        }
    }

    /** A new-pack notification's intent (AppInitializer.mainAppIntent with the pack) opens the app on that pack's screen. */
    @Test
    fun notificationIntentOpensThePackScreen() {
        val activity = startMainApp {
            AppInitializer.mainAppIntent(context, ScreenType.Stickers, StickerPackParameter("dogs"))
        }.get()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as PackFragment
        val grid = screen.requireView().findViewById<RecyclerView>(R.id.list)!!
        waitFor { grid.adapter is StickerAdapter && grid.childCount > 0 }
        assertEquals("dogs", screen.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Sticker pack", activity.supportActionBar!!.title)
    }
}
