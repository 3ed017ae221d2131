package app.wallpapers

import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.di2.ContextHolder
import app.di2.ErrorMessageHandler
import app.errors.FullScreenErrorPresenter
import app.keyboard.callbacks.MessagePresenter
import app.keyboard.callbacks.SchedulerProvider
import app.network.NetworkObserver
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperPresenter
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter
import com.qualeren.sdk.sync.VibeSyncHandler
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import core.VibesSyncStatusContent
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.server.StubServer
import tc.FragmentCallbacksHost
import ub.AppInitializer
import wallpaper.WallpaperFragment
import java.util.concurrent.Executors
import testing.waitFor

/**
 * After a sync from the stand-in server the wallpapers tab lists the server's wallpapers (a vibe
 * without an image is left out); opening one and applying it sets the device wallpaper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [WallpapersTabTest.DeviceWallpaper::class])
class WallpapersTabTest {
    /**
     * The device's wallpaper service. Robolectric's own ShadowWallpaperManager cannot load on the
     * API 35 android-all this build uses (it names API 36's WallpaperDescription), so this plain
     * shadow keeps the bitmap set.
     */
    @Implements(WallpaperManager::class)
    class DeviceWallpaper {
        @Implementation
        fun isSetWallpaperAllowed() = true

        @Implementation
        fun isWallpaperSupported() = true

        @Implementation
        fun setBitmap(bitmap: Bitmap) {
            set = bitmap
        }

        companion object {
            @Volatile
            var set: Bitmap? = null
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val background = Executors.newSingleThreadExecutor()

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

    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.io()

        override fun mainThread() = Schedulers.trampoline()
    }

    private val online = object : NetworkObserver {
        override fun hasInternet() = true

        override fun observeNetwork(): Observable<Boolean> = Observable.just(true)
    }

    private val errors = ErrorMessageHandler(MessagePresenter(context, Handler(Looper.getMainLooper())), ContextHolder(context))

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    @Test
    fun tabListsTheServersWallpapersAndApplyingOneSetsTheDeviceWallpaper() {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        background.submit { VibeSyncHandler(false) { false }.build() }.get()

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Sets the screens' members as the app's injectors do (di3 FragmentMembersInjector).
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                when (f) {
                    is WallpapersFragment -> {
                        f.fullScreenErrorPresenter = FullScreenErrorPresenter()
                        f.injector = javax.inject.Provider { WallpapersPresenter(schedulers, online, errors, VibesSyncStatusContent()) }
                    }
                    is WallpaperFragment -> {
                        f.mainAppToolbar = activity
                        f.presenterProvider = javax.inject.Provider { WallpaperPresenter(context, online, errors, schedulers) }
                        f.fullScreenErrorPresenter = FullScreenErrorPresenter()
                    }
                }
            }
        }, false)
        activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, WallpapersFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!

        waitFor { (list.adapter as? WallpapersAdapter)?.wallpapers?.isNotEmpty() == true && list.childCount > 0 }
        val shown = (list.adapter as WallpapersAdapter).wallpapers
        assertEquals(listOf("wallpaper-sunset", "wallpaper-mountains"), shown.map { it.id })
        assertEquals("http://127.0.0.1:8910/img/wallpapers/sunset.png", shown[0].url)

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as WallpaperFragment
        assertEquals("Wallpapers", activity.subTitle)
        val apply = screen.requireView().findViewById<android.widget.Button>(R.id.applyButton)!!
        waitFor { apply.isEnabled }

        apply.performClick()
        waitFor { DeviceWallpaper.set != null }
        assertNotNull(DeviceWallpaper.set)
    }
}
