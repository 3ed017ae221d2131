package app.themes.picker

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.network.NetworkObserver
import app.themes.ThemeRepository
import app.themes.items.PlaceholderItem
import app.themes.items.ThemeItem
import app.themes.items.ThemeState
import com.qualeren.sdk.sync.TableSyncer
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import hg.ThemesButton
import io.reactivex.Observable
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.StartKeyboard
import stubs.server.StubServer
import testing.waitFor
import theme.DownloadableTheme
import ub.AppInitializer
import java.util.concurrent.Executors
import testing.setOnline

/**
 * In the keyboard: the config's themes button opens the themes panel, which lists the SDK's
 * themes from the stand-in server's catalogue; a tap on one downloads and imports it and opens its
 * preview, whose apply button selects it, and the keyboard (its toolbar, the panel) restyles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemesPanelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val offline = object : NetworkObserver {
        override fun hasInternet() = false

        override fun observeNetwork(): Observable<Boolean> = Observable.just(false)
    }

    @Before
    fun setUp() {
        StubServer.start(8910)
        StubServer.catalogue().reset()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        networkObserverProvider = SdkHolder.privateInstance.networkObserverProvider
        setOnline(true)
    }

    /** A theme added to the stand-in server's catalogue (ids no other test downloads; named without "theme-"), then synced. */
    private fun addCatalogueTheme(id: String, zip: String, checksum: String) {
        StubServer.catalogue().put("keyboard_themes", mapOf<String, Any>(
            "uid" to id, "sorted_order" to 3, "created_at" to 1760000200000L, "name" to id.removePrefix("theme-"),
            "iconImageUrl" to "https://img.test/themes/$id/icon.png",
            "previewImageUrl" to "https://img.test/themes/$id/preview.png",
            "borderedPreviewImageUrl" to "https://img.test/themes/$id/bordered.png",
            "themeUrl" to context.getString(R.string.mocha_sdk_base_url) + "themes/$zip", "version" to "4",
            "checksum" to checksum))
        syncThemes()
    }

    /** The SDK's sync of the keyboard themes, as its refresh worker runs it (off the main thread). */
    private fun syncThemes() {
        val background = Executors.newSingleThreadExecutor()
        background.submit { TableSyncer(false, { false }, 3).build() }.get()
        background.shutdown()
    }

    private var networkObserverProvider: Provider<*>? = null

    @After
    fun tearDown() {
        SdkHolder.privateInstance.networkObserverProvider = networkObserverProvider
        // Back to the server's own catalogue, in the SDK too (a new server knows only that state).
        StubServer.catalogue().reset()
        syncThemes()
        StubServer.stop()
        // The default theme again for later tests' keyboards (the SDK's theme repository lives as long as the JVM).
        (SdkHolder.privateInstance.themesRepository() as ThemeRepository).let { it.selectTheme(it.defaultThemes[0], false) }
    }

    private lateinit var keyboard: StartKeyboard
    private lateinit var list: RecyclerView
    private lateinit var adapter: ThemesAdapter

    /** Starts the keyboard in a field and taps the toolbar's themes button. */
    private fun openThemesPanel() {
        keyboard = StartKeyboard()
        keyboard.toolbarButtonView<ThemesButton>().performClick()
        list = keyboard.findAll<RecyclerView>().single { it.id == R.id.themes_button_list }
        adapter = list.adapter as ThemesAdapter
    }

    private fun item(id: String) = adapter.items.filterIsInstance<ThemeItem>().firstOrNull { it.theme.id == id }

    private fun tapItem(id: String) {
        keyboard.layout()
        list.findViewHolderForAdapterPosition(adapter.items.indexOf(item(id)))!!.itemView.performClick()
    }

    /** The keyboard view's background colour and its keys' plate and label colours, as it draws them. */
    private fun keyColours(): List<Int> {
        val view = keyboard.keyboardView
        val background = view.background.let { if (it is LayerDrawable) it.getDrawable(0) else it } as ColorDrawable
        return listOf(background.color, view.mKeyDrawParams.mKeyColor, view.mKeyDrawParams.mTextColor)
    }

    private fun apply(id: String) {
        tapItem(id)
        waitFor { keyboard.findAll<View>().any { it.id == R.id.theme_picker_apply } }
        keyboard.findAll<View>().single { it.id == R.id.theme_picker_apply }.performClick()
        waitFor { item(id)?.state == ThemeState.Selected }
    }

    @Test
    fun theThemesButtonListsTheCataloguesThemesAndAPickedOneIsDownloadedAppliedAndRestylesTheKeyboard() {
        addCatalogueTheme("theme-lagoon", "ocean.zip", "f6760ca89e5cdddaa20635d37c9b25ef")
        addCatalogueTheme("theme-grove", "forest.zip", "425af06ae8a25f66978f0ef8bea46f9f")
        openThemesPanel()
        val defaultKeys = keyColours()
        val toolbar = keyboard.ime.inputView!!.findViewById<View>(R.id.toolbar)!!
        waitFor { item("theme-lagoon") != null }
        assertTrue(item("theme-lagoon")!!.theme is DownloadableTheme)
        assertEquals(ThemeState.Downloadable, item("theme-lagoon")!!.state)

        apply("theme-lagoon")

        val repository = SdkHolder.privateInstance.themesRepository() as ThemeRepository
        assertTrue(repository.isSelectedTheme(item("theme-lagoon")!!.theme))
        assertEquals(ThemeState.Available, item("Default")!!.state)
        assertTrue(repository.loadTheme("theme-lagoon") != null)
        // The stored theme's cell shows its name, not its id.
        keyboard.layout()
        val cell = list.findViewHolderForAdapterPosition(adapter.items.indexOf(item("theme-lagoon")))!!.itemView
        assertEquals("lagoon", cell.findViewById<TextView>(R.id.themes_button_item_name)!!.text.toString())
        // kb3 (toolbar background) of the ocean zip's KBThemes.json
        assertEquals(0xFF0A2540.toInt(), (toolbar.background as ColorDrawable).color)
        assertTrue(keyboard.findAll<View>().none { it.id == R.id.theme_picker_apply })
        // The keys take the theme's keyboard background (kb15), key (kb7) and label (kb8) colours.
        waitFor { keyColours() != defaultKeys }
        val lagoonKeys = keyColours()
        assertEquals(listOf(0xFF01579B.toInt(), 0xFF1565C0.toInt(), 0xFFFFFFFF.toInt()), lagoonKeys)

        // Another theme applied restyles them again.
        waitFor { item("theme-grove") != null }
        apply("theme-grove")
        waitFor { keyColours() != lagoonKeys }
        assertEquals(listOf(0xFF33691E.toInt(), 0xFF2E7D32.toInt(), 0xFFFFFFFF.toInt()), keyColours())
    }

    @Test
    fun offlineTheCataloguesThemesNotDownloadedArePlaceholders() {
        val appNetwork = SdkHolder.privateInstance.networkObserverProvider
        SdkHolder.privateInstance.networkObserverProvider = Provider<Any> { offline }
        try {
            addCatalogueTheme("theme-reef", "forest.zip", "425af06ae8a25f66978f0ef8bea46f9f")
            val repository = SdkHolder.privateInstance.themesRepository() as ThemeRepository
            val notStored = listOf("theme-ocean", "theme-forest", "theme-reef").filter { repository.loadTheme(it) == null }
            openThemesPanel()
            // One empty cell per catalogue theme not downloaded, after the stored ones.
            waitFor { adapter.items.any { it is PlaceholderItem } }
            assertTrue(adapter.items.filterIsInstance<ThemeItem>().none { it.theme.id in notStored })
            assertEquals(notStored.size, adapter.items.count { it is PlaceholderItem })
            assertEquals(View.VISIBLE, keyboard.findAll<View>().single { it.id == R.id.themes_button_offline }.visibility)
        } finally {
            SdkHolder.privateInstance.networkObserverProvider = appNetwork
        }
    }

    @Test
    fun aThemeWhoseDownloadFailsIsReportedAndStaysToDownload() {
        addCatalogueTheme("theme-broken", "forest.zip", "00000000000000000000000000000000")
        openThemesPanel()
        waitFor { item("theme-broken") != null }

        tapItem("theme-broken")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(context.getString(R.string.main_app_themes_download_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(ThemeState.Downloadable, item("theme-broken")!!.state)
        assertTrue(keyboard.findAll<View>().none { it.id == R.id.theme_picker_apply })
        assertNull((SdkHolder.privateInstance.themesRepository() as ThemeRepository).loadTheme("theme-broken"))
    }
}
