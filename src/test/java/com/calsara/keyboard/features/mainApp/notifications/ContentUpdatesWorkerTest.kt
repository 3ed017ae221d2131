package com.calsara.keyboard.features.mainApp.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.qualeren.sdk.sync.TableSyncer
import navigation.StickerPackParameter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import tc.ScreenType
import ub.AppInitializer
import java.util.concurrent.Executors

/**
 * The content-updates worker's first run only records the packs and themes it sees; a later
 * run with a pack new since then posts one notification opening that pack in the main app, and a
 * run with nothing new posts none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentUpdatesWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val background = Executors.newSingleThreadExecutor()
    private val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    /** Runs the worker off the main thread, letting the main looper deliver Glide's image meanwhile. */
    private fun runWorker(): ListenableWorker.Result {
        val worker = TestWorkerBuilder.from(context, ContentUpdatesWorker::class.java, background).build()
        val result = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> { worker.doWork() }
        val end = System.currentTimeMillis() + 30_000
        while (!result.isDone && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.get()
    }

    @Test
    fun newPackSinceTheLastRunGivesOneNotificationAndNothingNewNone() {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        // The keyboard is added and selected.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(context.packageName, "Ime", "Gold Keyboard", null)))
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ComponentName(context.packageName, "Ime").flattenToShortString())
        background.submit { TableSyncer(false, { false }, 3).build() }.get()

        val prefs = context.getSharedPreferences("sync_triggers", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        notifications.cancelAll()

        // First run: the packs and themes are recorded, nothing is posted.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(setOf("cats", "dogs"), prefs.getStringSet("pack_ids", null))
        assertTrue(prefs.getStringSet("theme_ids", null)!!.isNotEmpty())
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        // The dogs pack came after the last run.
        prefs.edit().putStringSet("pack_ids", setOf("cats")).commit()
        runWorker()
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("New sticker pack: dogs", shadowOf(posted).contentTitle)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainAppActivity::class.java.name, opens.component!!.className)
        assertEquals(ScreenType.Stickers, opens.getSerializableExtra("EXTRA_SCREEN_TYPE"))
        assertEquals("dogs", (opens.getSerializableExtra("parameter") as StickerPackParameter).id)

        // Nothing new since: no further notification.
        runWorker()
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }
}
