package app.stickers.main

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import analytics.Analytics
import app.analytics2.AnalyticsEvent
import app.di.PackViewModelFactory
import app.errors.FullScreenErrorPresenter
import app.stickers.pack.PackFragment
import app.stickers.pack.PackViewModel
import app.stickers.pack.StickerAdapter
import com.qualeren.sdk.sync.VibeSyncHandler
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import tc.FragmentCallbacksHost
import ub.AppInitializer
import java.util.concurrent.Executors
import testing.waitFor

/**
 * After a sync from the stand-in server the stickers tab lists the SDK's sticker packs (one per
 * category, with its stickers as previews); tapping a pack opens its screen with the pack's grid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickersTabTest {
    private val context = RuntimeEnvironment.getApplication()
    private val background = Executors.newSingleThreadExecutor()
    private val tracked = mutableListOf<AnalyticsEvent>()

    /** The main app's activity as far as these screens use it: toolbar host and screen container. */
    class HostActivity : AppCompatActivity(), FragmentCallbacksHost {
        var subTitle: String? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        }

        override fun showNavigation() {}

        override fun showSubScreenTitle(title: String) {
            subTitle = title
        }
    }

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    @Test
    fun tabListsTheSdksStickerPacksAndOpensOne() {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        background.submit { VibeSyncHandler(false) { false }.build() }.get()

        val analytics = object : Analytics {
            override fun track(event: AnalyticsEvent, immediate: Boolean) {
                tracked += event
            }
        }
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = host.get()
        // Sets the screens' members as the app's injectors do (di3 MembersInjector).
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                when (f) {
                    is StickersFragment -> {
                        f.fullScreenErrorPresenter = FullScreenErrorPresenter()
                        f.analytics = analytics
                        f.mainAppToolbar = activity
                        f.viewModelFactory = StickerViewModelFactory(context)
                    }
                    is PackFragment -> {
                        f.mainAppToolbar = activity
                        f.analytics = analytics
                        f.viewModelFactory = PackViewModelFactory { PackViewModel() }
                    }
                }
            }
        }, false)
        activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, StickersFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!

        waitFor { (list.adapter as? StickerPackAdapter)?.packs?.isNotEmpty() == true && list.childCount > 0 }
        val packs = (list.adapter as StickerPackAdapter).packs.map { it as StickerPack }
        assertEquals(listOf("cats", "dogs"), packs.map { it.packId })
        assertEquals(
            listOf("http://127.0.0.1:8910/img/stickers/cat-wave.png", "http://127.0.0.1:8910/img/stickers/cat-sleep.png"),
            packs[0].stickers
        )
        assertEquals(2, packs[0].count)
        assertEquals("cats", list.getChildAt(0).findViewById<TextView>(R.id.title)!!.text.toString())

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as PackFragment
        assertEquals("Sticker pack", activity.subTitle)
        val grid = screen.requireView().findViewById<RecyclerView>(R.id.list)!!
        waitFor { grid.adapter is StickerAdapter && grid.childCount == 2 }
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals("cats", screen.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("cats", tracked.last().params["value"])
        // Leaving the screen drops the tab's download-status receiver.
        host.pause().stop().destroy()
    }
}
