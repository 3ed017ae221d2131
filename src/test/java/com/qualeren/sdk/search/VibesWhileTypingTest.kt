package com.qualeren.sdk.search

import android.app.Application
import app.MochaApp
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import com.qualeren.sdk.Vibe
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
import org.robolectric.annotation.Config
import start.startSdkHost
import stubs.server.StubServer

/**
 * Typed text finds the synced vibes of one type: MochaSdk.Search.searchVibes -> SearchRepository
 * -> MultiSourceSearch's VibeDatabaseSearch, ranked over vibes_fts (the stand-in config turns
 * ranked search on).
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
}
