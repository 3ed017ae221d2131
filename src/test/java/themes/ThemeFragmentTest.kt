package themes

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.sync.TableSyncer
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import dagger.internal.DoubleCheck
import db.SdkHolder
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer
import app.themes.ThemesModule
import ub.AppInitializer
import java.util.concurrent.Executors

/**
 * The main app's themes tab lists the built-in theme and the SDK's synced themes; tapping a theme
 * not yet downloaded downloads it from the stand-in server and applies it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeFragmentTest {
    private val context = RuntimeEnvironment.getApplication()
    private val background = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        background.shutdownNow()
        StubServer.stop()
    }

    private fun rows(list: RecyclerView): Map<String, String> =
        (0 until list.childCount).associate {
            val row = list.getChildAt(it)
            row.findViewById<TextView>(R.id.theme_name)!!.text.toString() to row.findViewById<TextView>(R.id.theme_state)!!.text.toString()
        }

    private fun waitFor(list: RecyclerView, condition: (Map<String, String>) -> Boolean) =
        testing.waitFor { condition(rows(list)) }

    @Test
    fun tabListsTheThemesAndAppliesADownloadedOne() {
        StubServer.start(8910)
        AppInitializer.initialize(context)
        // Other tests in this process may have put a component of their own in the app's holder.
        if (SdkHolder.privateInstance.keyboardThemesRepoProvider == null) {
            SdkHolder.privateInstance.keyboardThemesRepoProvider = DoubleCheck.provider(Provider<Any> { ThemesModule.themeRepository(context) })
        }
        background.submit { TableSyncer(false, { false }, 3).build() }.get()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ThemeFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.themes_list)!!

        waitFor(list) { "Forest" in it }
        val shown = rows(list)
        assertTrue("Default" in shown)
        assertEquals("Download", shown["Forest"])

        val forest = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.theme_name)!!.text == "Forest" }
        forest.performClick()
        waitFor(list) { it["theme-forest"] == "Selected" }

        assertEquals("Selected", rows(list)["theme-forest"])
        assertTrue((SdkHolder.privateInstance.themesRepository() as app.themes.ThemeRepository)
            .isSelectedTheme(theme.BuiltInTheme("theme-forest", null)))
    }
}
