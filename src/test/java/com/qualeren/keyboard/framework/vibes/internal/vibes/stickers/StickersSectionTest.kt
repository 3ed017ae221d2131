package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import vibes.VibesButton
import com.qualeren.sdk.sync.VibeSyncHandler
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import start.StartKeyboard
import stubs.server.StubServer
import testing.waitFor
import ub.AppInitializer
import java.io.File
import java.util.concurrent.Executors

/**
 * In a started keyboard, the config's stickers button shows the stickers section; it lists the
 * SDK's sticker packs, a tapped pack is downloaded by the download service into the keyboard's store,
 * and a tapped sticker of it reaches the field as a FileProvider content URI of a type the field takes.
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

    private fun sync() {
        val background = Executors.newSingleThreadExecutor()
        background.submit { VibeSyncHandler(false) { false }.build() }.get()
        background.shutdown()
    }

    /** Taps the toolbar's stickers button (the vibes button with the stickers label). */
    private fun tapStickersButton() {
        val index = ime.toolbarButtons.indexOfFirst { it is VibesButton && it.labelRes == R.string.mocha_vibes_stickers_title }
        keyboard.findAll<ToolbarView>().single().buttonViews[index].performClick()
        waitFor { rows<TextView>().isNotEmpty() }
    }

    /** Taps a pack's row; a download the section asks for is run by the service, as Android starts it. */
    private fun tapPack(name: String) = rows<TextView>().single { it.text.toString() == name }.also { it.performClick() }

    private fun runStartedService() =
        Robolectric.buildService(StickerPackDownloadService::class.java, shadowOf(context).nextStartedService).create().startCommand(0, 1)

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

    @Test
    fun aPackWhoseImageIsMissingShowsTheFailureMessageAndItsNameAgain() {
        // A pack whose one sticker's image the server lacks (it serves PNG images only).
        StubServer.catalogue().put("vibes", mapOf<String, Any>("uid" to "sticker-bird", "type" to "sticker",
            "created_at" to 1760000600000L, "name" to "Bird", "mocha_rank" to 1, "keywords" to listOf("bird"), "categories" to listOf("birds"),
            "creatives" to listOf(mapOf("url" to "http://127.0.0.1:8910/img/stickers/bird.webp", "type" to "image/webp", "width" to 512, "height" to 512))))
        sync()
        try {
            startKeyboard(arrayOf("image/png"))
            tapStickersButton()
            val row = tapPack("birds")
            assertEquals(context.getString(R.string.mocha_vibes_stickers_downloading), row.text.toString())
            val service = runStartedService()

            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(context.getString(R.string.mocha_vibes_stickers_download_failed), ShadowToast.getTextOfLatestToast())
            assertEquals("birds", row.text.toString())
            service.destroy()
        } finally {
            // The SDK's database outlives the test: the pack goes from it again.
            StubServer.catalogue().remove("vibes", "sticker-bird")
            sync()
        }
    }

    @Test
    fun aDownloadedPackOpensAgainAndSendsFromTheStoreWithNoNewFetch() {
        startKeyboard(arrayOf("image/png"))
        tapStickersButton()
        tapPack("cats")
        runStartedService()
        waitFor { rows<ImageView>().isNotEmpty() }

        // With the server gone, the pack opens and sends only from what its download stored.
        StubServer.stop()
        ime.navigator.clear()
        tapStickersButton()
        tapPack("cats")
        assertNull(shadowOf(context).nextStartedService)
        waitFor { rows<ImageView>().isNotEmpty() }
        rows<ImageView>().first().performClick()

        waitFor { keyboard.received.isNotEmpty() }
        assertEquals("content://${context.packageName}.vibes/vibes/sticker-cat-wave.png", keyboard.received.single().clip.getItemAt(0).uri.toString())
    }

    private inline fun <reified T : View> rows(): List<T> = keyboard.findAll(ime.keyboardContent ?: return emptyList())
}
