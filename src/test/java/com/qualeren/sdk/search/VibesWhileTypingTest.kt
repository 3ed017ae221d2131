package com.qualeren.sdk.search

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import app.MochaApp
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.content.ContentNotification
import com.qualeren.sdk.sync.MiviLorDao
import com.qualeren.sdk.sync.VibeSyncHandler
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.startSdkHost
import stubs.server.StubServer

/**
 * Typed text finds the synced vibes of one type: MochaSdk.Search.searchVibes -> SearchRepository
 * -> MultiSourceSearch's VibeDatabaseSearch, ranked over vibes_fts (the stand-in config turns
 * ranked search on). A vibes sync that adds vibes tells their types once on MochaSdk.Content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VibesWhileTypingTest {
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        startSdkHost()
        // The config (ranked search on) and vibes syncs, as the sync worker runs them.
        background.submit { MiviLorDao({ false }, 0).build() }.get()
        background.submit { VibeSyncHandler(false) { false }.build() }.get()
        // The sync's content notification reaches MochaSdk.Content on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // The SDK outlives the test: the next tests start without a synced config.
        MochaApp.framework.preferences.sharedPreferences.edit().remove(ClientConfigLoader.KEY).commit()
        background.shutdownNow()
        StubServer.stop()
    }

    private fun searchVibes(type: Vibe.Type, text: String): List<String> =
        background.submit<List<String>> {
            runBlocking { MochaSdk.Search.searchVibes(type, text) }.map { it.id }
        }.get()

    @Test
    fun typingAWordFindsTheVibesOfTheTypeAskedFor() {
        assertEquals(setOf("sticker-cat-wave", "sticker-cat-sleep"), searchVibes(Vibe.Type.STICKER, "cat").toSet())
        // "sky" is a wallpaper's keyword: no sticker has it, the wallpaper search finds it.
        assertEquals(emptyList<String>(), searchVibes(Vibe.Type.STICKER, "sky"))
        assertEquals(listOf("wallpaper-sunset"), searchVibes(Vibe.Type.WALLPAPER, "sky"))
    }

    @Test
    fun aSyncThatAddsVibesPostsOneNotificationWithTheirTypes() {
        val notifications = ArrayList<ContentNotification>()
        val observer = Observer<ContentNotification> { notifications += it }
        MochaSdk.Content.newContentLiveData.observeForever(observer)
        // The set-up's sync told of the vibes as shipped.
        notifications.clear()
        StubServer.catalogue().put("vibes", mapOf("uid" to "sticker-fox", "type" to "sticker", "keywords" to listOf("fox")))
        StubServer.catalogue().put("vibes", mapOf("uid" to "gif-fox", "type" to "gif", "keywords" to listOf("fox")))

        background.submit { VibeSyncHandler(false) { false }.build() }.get()
        // Nothing new, then the server's data as shipped again (the foxes deleted): no notification.
        background.submit { VibeSyncHandler(false) { false }.build() }.get()
        StubServer.catalogue().reset()
        background.submit { VibeSyncHandler(false) { false }.build() }.get()
        shadowOf(Looper.getMainLooper()).idle()
        MochaSdk.Content.newContentLiveData.removeObserver(observer)

        assertEquals(listOf(setOf(Vibe.Type.STICKER, Vibe.Type.GIF)), notifications.map { it.contentTypes })
    }
}
