package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.qualeren.keyboard.framework.MochaIME
import vibes.VibesButton
import com.qualeren.sdk.sync.VibeSyncHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import start.StartKeyboard
import stubs.server.StubServer
import testing.waitFor
import ub.AppInitializer
import java.io.File
import java.util.concurrent.Executors

/**
 * J19: in a started keyboard, the config's stickers button shows the stickers section; it lists the
 * SDK's sticker packs, a tapped pack is downloaded by the download service, and a tapped sticker of
 * it reaches the field as a FileProvider content URI of a type the field takes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickersSectionTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var ime: MochaIME
    private lateinit var keyboard: StartKeyboard

    @Before
    fun setUp() {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        // FileProvider keeps each authority's folders for the process; each test's app has its own.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        val background = Executors.newSingleThreadExecutor()
        background.submit { VibeSyncHandler(false) { false }.build() }.get()
        background.shutdown()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun startKeyboard(mimeTypes: Array<String>) {
        keyboard = StartKeyboard(contentTypes = mimeTypes) {}
        ime = keyboard.ime
    }

    @Test
    fun theStickersButtonListsPacksDownloadsOneAndSendsAStickerIntoTheField() {
        startKeyboard(arrayOf("image/png"))
        keyboard.toolbarButtonView<VibesButton>().performClick()

        waitFor { rows<TextView>().isNotEmpty() }
        assertEquals(listOf("cats", "dogs"), rows<TextView>().map { it.text.toString() })

        rows<TextView>().first().performClick()
        // Android starts the service the section asked for.
        val started = shadowOf(context).nextStartedService
        assertEquals(StickerPackAction.Download("cats"), started.getSerializableExtra("action"))
        Robolectric.buildService(StickerPackDownloadService::class.java, started).create().startCommand(0, 1)

        waitFor { rows<ImageView>().isNotEmpty() }
        assertEquals(listOf("Waving cat", "Sleeping cat"), rows<ImageView>().map { it.contentDescription.toString() })
        rows<ImageView>().first().performClick()

        waitFor { keyboard.received.isNotEmpty() }
        val clip = keyboard.received.single().clip
        assertEquals("image/png", clip.description.getMimeType(0))
        val uri = clip.getItemAt(0).uri
        assertEquals("content://${context.packageName}.vibes/vibes/sticker-cat-wave.png", uri.toString())
        // The URI names the sticker copied into the cache folder that the vibes FileProvider shares.
        assertTrue(File(context.cacheDir, "com.qualeren.keyboard.vibes/sticker-cat-wave.png").length() > 0)
    }

    private inline fun <reified T : View> rows(): List<T> = keyboard.findAll(ime.keyboardContent ?: return emptyList())
}
