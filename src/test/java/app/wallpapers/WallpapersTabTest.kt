package app.wallpapers

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import com.calsara.keyboard.EntryActivity
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.qualeren.sdk.sync.VibeSyncHandler
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import history.ActivationHistory
import navigation.ThemeParameter
import navigation.WallpapersTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import tc.ScreenType
import themes.ThemeFragment
import ub.AppInitializer
import wallpaper.WallpaperFragment
import java.util.concurrent.Executors
import testing.waitFor
import testing.setOnline

/**
 * The main app opened on the themes tab's wallpapers (as AppInitializer.mainAppIntent does) lists,
 * after a sync from the stand-in server, the server's wallpapers (a vibe without an image is left
 * out); opening one and applying it sets the device wallpaper on the home and lock screens through
 * BackgroundTask's wallpaper kind. The screens get their members from the app's own injection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpapersTabTest.DeviceWallpaper::class])
class WallpapersTabTest {
    /**
     * The device's wallpaper service. Robolectric's own ShadowWallpaperManager cannot load on the
     * API 35 android-all this build uses (it names API 36's WallpaperDescription), so this plain
     * shadow keeps the bitmap set for each screen.
     */
    @Implements(WallpaperManager::class)
    class DeviceWallpaper {
        @Implementation
        fun isSetWallpaperAllowed() = true

        @Implementation
        fun isWallpaperSupported() = true

        @Implementation
        fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
            set[which] = bitmap
            return 1
        }

        companion object {
            val set = java.util.concurrent.ConcurrentHashMap<Int, Bitmap>()
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val background = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    /** The main app opened on the themes tab's wallpapers, online, after a sync; the list shown. */
    private fun openWallpapers(): Pair<MainAppActivity, RecyclerView> {
        DeviceWallpaper.set.clear()
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        context.getSharedPreferences("InstallVariant", Context.MODE_PRIVATE).edit().putString("install_variant", "control").commit()
        ActivationHistory(context).update(true)
        setOnline(true)
        Robolectric.buildActivity(EntryActivity::class.java).setup()
        background.submit { VibeSyncHandler(false) { false }.build() }.get()
        val intent = AppInitializer.mainAppIntent(context, ScreenType.Themes, ThemeParameter(WallpapersTab()))
        val activity = Robolectric.buildActivity(MainAppActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val tab = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeFragment
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { (list.adapter as? WallpapersAdapter)?.wallpapers?.isNotEmpty() == true && list.childCount > 0 }
        return activity to list
    }

    /** Opens the first wallpaper of the list; its apply button, once enabled. */
    private fun openFirst(activity: MainAppActivity, list: RecyclerView): Button {
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as WallpaperFragment
        assertEquals("Wallpapers", activity.supportActionBar!!.title)
        val apply = screen.requireView().findViewById<Button>(R.id.applyButton)!!
        waitFor { apply.isEnabled }
        return apply
    }

    @Test
    fun tabListsTheServersWallpapersAndApplyingOneSetsTheDeviceWallpaper() {
        val (activity, list) = openWallpapers()
        val shown = (list.adapter as WallpapersAdapter).wallpapers
        assertEquals(listOf("wallpaper-sunset", "wallpaper-mountains"), shown.map { it.id })
        assertEquals("http://127.0.0.1:8910/img/wallpapers/sunset.png", shown[0].url)
        // The two-column grid's spacing: a gap right of the first column only, and below each row.
        waitFor { list.childCount >= 2 }
        val spacing = context.resources.getDimensionPixelSize(R.dimen.main_app_themes_wallpapers_spacing)
        val grid = list.layoutManager!!
        assertEquals(listOf(spacing, 0), (0..1).map { grid.getRightDecorationWidth(list.getChildAt(it)) })
        assertEquals(listOf(spacing, spacing), (0..1).map { grid.getBottomDecorationHeight(list.getChildAt(it)) })

        openFirst(activity, list).performClick()
        waitFor { DeviceWallpaper.set.size == 2 }
        assertEquals(setOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK), DeviceWallpaper.set.keys)
    }

    /** Back from a wallpaper's screen shows the tab again: its bottom bar and the toolbar without the screen's title. */
    @Test
    fun backFromAWallpaperShowsTheTabBarAgain() {
        val (activity, list) = openWallpapers()
        openFirst(activity, list)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ThemeFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_navigation)!!.visibility)
        assertEquals(0, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_SHOW_TITLE)
    }

    /** The image cannot be downloaded (the server is gone): the request's failure is shown and no wallpaper is set. */
    @Test
    fun aFailedDownloadIsShownAndSetsNothing() {
        val (activity, list) = openWallpapers()
        val apply = openFirst(activity, list)
        StubServer.stop()

        apply.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The request failed. Please try again.", ShadowToast.getTextOfLatestToast())
        assertTrue(DeviceWallpaper.set.isEmpty())
    }
}
