/*
 * Tests the unseen-themes badge on the toolbar's themes button against a stub server on port 8910.
 * setUp resets the catalogue, prepares a test WorkManager, initializes the app and syncs the SDK's
 * themes table. tearDown resets and syncs again before stopping the server. The test opens a first
 * keyboard, which marks every catalogue theme as seen, and hides it once its badge observer is
 * gone. It then adds a theme, syncs, and expects a second keyboard to count that theme until the
 * button is clicked.
 */
package app.toolbar

import android.app.Application
import androidx.work.testing.WorkManagerTestInitHelper
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import com.qualeren.sdk.sync.TableSyncer
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import hg.ThemesButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StartKeyboard
import stubs.server.StubServer
import testing.waitFor
import ub.AppInitializer
import java.util.concurrent.Executors

/**
 * The toolbar's themes button of a keyboard started in a field shows a badge for the catalogue's
 * themes not seen yet (none on the app's first open), and opening the button clears it. The keyboard
 * starts the badge's observer when input starts in the field and stops it when the keyboard hides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeNotificationHandlerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StubServer.start(8910)
        StubServer.catalogue().reset()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        // Syncing before the test means the first keyboard finds the catalogue's themes already in
        // the SDK's table.
        syncThemes()
    }

    @After
    fun tearDown() {
        StubServer.catalogue().reset()
        // This brings the SDK's table back to the reset catalogue while the server is still
        // running.
        syncThemes()
        StubServer.stop()
    }

    private fun syncThemes() {
        val background = Executors.newSingleThreadExecutor()
        // The sync runs off the test thread, and get() blocks until build() ends, so the table is
        // filled before the next step.
        background.submit { TableSyncer(false, { false }, 3).build() }.get()
        background.shutdown()
    }

    private fun themesButton(keyboard: StartKeyboard) = keyboard.ime.toolbarButtons.single { it is ThemesButton } as ThemesButton

    private fun themesButtonView(keyboard: StartKeyboard) = keyboard.toolbarButtonView<ThemesButton>() as ButtonView

    /**
     * This picks the lifecycle listener whose handler belongs to this keyboard's themes button,
     * compared by identity. single fails on zero or several matches.
     */
    private fun badgeObserver(keyboard: StartKeyboard) =
        keyboard.ime.lifecycleEventListeners.filterIsInstance<BadgeLifecycleObserver>().single { it.handler.button === themesButton(keyboard) }

    @Test
    fun aNewCatalogueThemeBadgesTheThemesButtonUntilItIsOpened() {
        // The app's first open: the catalogue's themes count as seen.
        val first = StartKeyboard()
        val firstObserver = badgeObserver(first)
        // The badge has loaded its contents and written the "Themes" key, so this first open has
        // recorded the current themes as seen.
        waitFor { themesButton(first).badge.currentContents.isNotEmpty() && themesButton(first).badge.prefs.contains("Themes") }
        assertEquals(0, themesButton(first).notificationCount)
        first.ime.hideWindow()
        // Hiding the window removes the observer. Waiting for that keeps the first keyboard out of
        // the later counts.
        waitFor { firstObserver !in first.ime.lifecycleEventListeners }

        StubServer.catalogue().put("keyboard_themes", mapOf<String, Any>(
            "uid" to "theme-badge", "sorted_order" to 3, "created_at" to 1760000300000L, "name" to "theme-badge",
            "iconImageUrl" to "https://img.test/themes/theme-badge/icon.png",
            "previewImageUrl" to "https://img.test/themes/theme-badge/preview.png",
            "borderedPreviewImageUrl" to "https://img.test/themes/theme-badge/bordered.png",
            "themeUrl" to context.getString(R.string.mocha_sdk_base_url) + "themes/ocean.zip", "version" to "4",
            "checksum" to "f6760ca89e5cdddaa20635d37c9b25ef"))
        syncThemes()

        val keyboard = StartKeyboard()
        // One uid, "theme-badge", is missing from the seen set, so the count is 1.
        waitFor { themesButton(keyboard).notificationCount == 1 }
        waitFor { themesButtonView(keyboard).hasNotification }

        themesButtonView(keyboard).performClick()
        waitFor { themesButton(keyboard).notificationCount == 0 }
        waitFor { !themesButtonView(keyboard).hasNotification }
        assertTrue(themesButton(keyboard).badge.prefs.getStringSet("Themes", null)!!.contains("theme-badge"))
        // The default true would fail here, so the flag was written as false.
        assertFalse(themesButton(keyboard).badge.prefs.getBoolean("app_first_open", true))
    }
}
