package com.qualeren.sdk.gifs

import android.app.Application
import androidx.work.testing.WorkManagerTestInitHelper
import com.qualeren.sdk.MochaSdk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer
import ub.AppInitializer

/** A GIF search through MochaSdk.Gifs asks the (stand-in) Tenor API and returns its GIFs for the query. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GifSearchTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun searchReturnsTheServersGifsForTheQuery() {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)

        val gifs = runBlocking { MochaSdk.Gifs.searchGifs("happy cat") }

        // "cat-happy-still" matches too, but has no "nanogif" preview, so the SDK skips it.
        assertEquals(listOf("cat-happy"), gifs.map { it.id })
        val gif = gifs.single()
        assertEquals("http://127.0.0.1:8910/tenor/media/cat-happy-nano.gif", gif.thumbnail)
        assertEquals(listOf(com.qualeren.sdk.Vibe.Creative("http://127.0.0.1:8910/tenor/media/cat-happy.gif", "image/gif", 320, 320)), gif.creatives)
    }
}
