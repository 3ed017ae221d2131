package app.themes

import android.app.Application
import android.os.Looper
import app.theme.BackgroundStyles
import app.theme.KeyStyles
import com.qualeren.sdk.sync.TableSyncer
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import dagger.internal.DoubleCheck
import db.SdkHolder
import javax.inject.Provider
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import theme.ThemeDownloader
import ub.AppInitializer
import java.util.concurrent.Executors

/**
 * The keyboard themes' repository as the app builds it: the SDK's synced catalogue lists a theme,
 * its zip comes from the stand-in server, is checked, imported and stored; selecting it restyles
 * the keyboard's keys. A zip whose checksum fails is an error and nothing is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeDownloadTest {
    private val context = RuntimeEnvironment.getApplication()
    private val background = Executors.newSingleThreadExecutor()
    private lateinit var repository: ThemeRepository

    @Before
    fun setUp() {
        StubServer.start(8910)
        StubServer.catalogue().reset()
        AppInitializer.initialize(context)
        // Other tests in this process may have put a component of their own in the app's holder.
        if (SdkHolder.privateInstance.keyboardThemesRepoProvider == null) {
            SdkHolder.privateInstance.keyboardThemesRepoProvider = DoubleCheck.provider(Provider<Any> { ThemesModule.themeRepository(context) })
        }
        repository = SdkHolder.privateInstance.themesRepository() as ThemeRepository
    }

    @After
    fun tearDown() {
        StubServer.catalogue().reset()
        // The SDK goes back to the server's own catalogue too (a new server knows only that state).
        syncThemes()
        background.shutdownNow()
        StubServer.stop()
    }

    private fun syncThemes() {
        background.submit { TableSyncer(false, { false }, 3).build() }.get()
    }

    /** Runs the main looper (where the repository reports) until the download ends. */
    private fun statesOf(download: Observable<ThemeState>): Pair<List<ThemeState>, Throwable?> {
        val states = mutableListOf<ThemeState>()
        var error: Throwable? = null
        var done = false
        download.subscribe({ states.add(it) }, { error = it; done = true }, { done = true })
        val end = System.currentTimeMillis() + 20_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("download did not end", done)
        return states to error
    }

    @Test
    fun downloadedThemeIsStoredAndSelectingItRestylesTheKeys() {
        syncThemes()
        val keyStyles = KeyStyles(context, repository, BackgroundStyles(repository))
        val ocean = background.submit<List<theme.DownloadableTheme>> { repository.collectNewThemes() }.get()
            .first { it.id == "theme-ocean" }

        val (states, error) = statesOf(repository.observeThemeProgress(ocean, ThemeDownloader(ocean.url)))

        assertNull(error)
        assertEquals(SuccessState("theme-ocean"), states.last())
        val stored = repository.loadTheme("theme-ocean")!!
        repository.selectTheme(stored, false)
        assertTrue(repository.isSelectedTheme(stored))
        // kb8 (key text colour) of the ocean zip's KBThemes.json
        assertEquals(0xFFFFFFFF.toInt(), keyStyles.keyTextColorList().defaultColor)
        assertFalse(background.submit<List<theme.DownloadableTheme>> { repository.collectNewThemes() }.get()
            .any { it.id == "theme-ocean" })
    }

    @Test
    fun zipWhoseChecksumFailsIsAnErrorAndNothingIsStored() {
        StubServer.catalogue().put("keyboard_themes", mapOf<String, Any>(
            "uid" to "theme-broken", "sorted_order" to 3, "created_at" to 1760000200000L, "name" to "Broken",
            "iconImageUrl" to "https://img.test/themes/broken/icon.png",
            "previewImageUrl" to "https://img.test/themes/broken/preview.png",
            "borderedPreviewImageUrl" to "https://img.test/themes/broken/bordered.png",
            "themeUrl" to context.getString(R.string.mocha_sdk_base_url) + "themes/forest.zip", "version" to "4",
            "checksum" to "00000000000000000000000000000000"))
        syncThemes()
        val broken = background.submit<List<theme.DownloadableTheme>> { repository.collectNewThemes() }.get()
            .first { it.id == "theme-broken" }

        val (states, error) = statesOf(repository.observeThemeProgress(broken, ThemeDownloader(broken.url)))

        assertTrue(states.last() is ErrorState)
        assertEquals("Theme checksum mismatch", error?.message)
        assertNull(repository.loadTheme("theme-broken"))
    }
}
