package themes

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import com.calsara.keyboard.EntryActivity
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.sync.TableSyncer
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import dagger.internal.DoubleCheck
import db.SdkHolder
import history.ActivationHistory
import javax.inject.Provider
import org.junit.After
import id.ThemePickerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import app.themes.ThemesModule
import tc.ScreenType
import ub.AppInitializer
import navigation.ThemeDetails
import navigation.ThemeParameter
import navigation.ThemesTab
import java.util.concurrent.Executors
import start.syncAsTheWorker

/**
 * The main app's themes tab, opened from MainAppActivity's bottom navigation after the launcher,
 * gets its presenter from the app's injection (app/di3 FragmentMembersInjector kind 1); it lists
 * the built-in theme and the SDK's synced themes; tapping a theme not yet downloaded downloads it
 * from the stand-in server and opens the theme picker on it (kind 0), whose apply selects it.
 */
@RunWith(RobolectricTestRunner::class)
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

    /** Starts from the launcher, syncs the SDK's themes from the stand-in server; gives the main app's intent. */
    private fun startFromLauncher(): Intent {
        StubServer.start(8910)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        context.getSharedPreferences("InstallVariant", Context.MODE_PRIVATE).edit().putString("install_variant", "control").commit()
        ActivationHistory(context).update(true)
        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        val main = shadowOf(entry).nextStartedActivity
        // Other tests in this process may have put a component of their own in the app's holder.
        if (SdkHolder.privateInstance.keyboardThemesRepoProvider == null) {
            SdkHolder.privateInstance.keyboardThemesRepoProvider = DoubleCheck.provider(Provider<Any> { ThemesModule.themeRepository(context) })
        }
        background.submit { TableSyncer(false, { false }, 3).build() }.get()
        return main
    }

    @Test
    fun tabListsTheThemesAndAppliesADownloadedOne() {
        val activity = Robolectric.buildActivity(MainAppActivity::class.java, startFromLauncher()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = ScreenType.Themes.ordinal
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeFragment
        val list = tab.requireView().findViewById<RecyclerView>(R.id.themes_list)!!

        waitFor(list) { "Forest" in it }
        val shown = rows(list)
        assertTrue("Default" in shown)
        assertEquals("Download", shown["Forest"])

        rowOf(list, "Forest").performClick()
        // Once downloaded, the theme picker opens on it (injected through the tab's map, FragmentMembersInjector kind 0).
        val picker = openedPicker(tab)
        waitFor(list) { it["Forest"] == "Apply" }
        picker.requireView().findViewById<Button>(R.id.theme_picker_apply)!!.performClick()
        waitFor(list) { it["Forest"] == "Selected" }

        assertEquals("Selected", rows(list)["Forest"])
        assertTrue(tab.presenter.repository.isSelectedTheme(theme.BuiltInTheme("theme-forest", null)))
        assertTrue((SdkHolder.privateInstance.themesRepository() as app.themes.ThemeRepository)
            .isSelectedTheme(theme.BuiltInTheme("theme-forest", null)))

        // The selected theme's picker starts with its stored borders; switched off, apply stores it unbordered.
        rowOf(list, "Forest").performClick()
        val again = openedPicker(tab)
        val borders = again.requireView().findViewById<SwitchCompat>(R.id.enable_switch)!!
        assertTrue(borders.isChecked)
        borders.performClick()
        again.requireView().findViewById<Button>(R.id.theme_picker_apply)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tab.presenter.repository.isSelectedThemeBordered())
        assertEquals(null, tab.childFragmentManager.findFragmentByTag(ThemePickerFragment.TAG))
    }

    /** A sync that brings a new theme while the tab shows lists it there. */
    @Test
    fun anOpenTabShowsTheThemesASyncBrings() {
        val activity = Robolectric.buildActivity(MainAppActivity::class.java, startFromLauncher()).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = ScreenType.Themes.ordinal
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeFragment
        val list = tab.requireView().findViewById<RecyclerView>(R.id.themes_list)!!
        waitFor(list) { "Default" in it }

        StubServer.catalogue().put("keyboard_themes", mapOf<String, Any>(
            "uid" to "theme-meadow", "sorted_order" to 4, "created_at" to 1760000300000L, "name" to "Meadow",
            "iconImageUrl" to "https://img.test/themes/meadow/icon.png",
            "previewImageUrl" to "https://img.test/themes/meadow/preview.png",
            "borderedPreviewImageUrl" to "https://img.test/themes/meadow/bordered.png",
            "themeUrl" to context.getString(R.string.mocha_sdk_base_url) + "themes/meadow.zip", "version" to "4",
            "checksum" to "0"))
        try {
            syncAsTheWorker(background, SyncDataType.KEYBOARD_THEMES) { TableSyncer(false, { false }, 3).build() }
            // Themes that earlier tests stored may hold the new one, listed last, below the rows in view.
            waitFor(list) { list.scrollToPosition(list.adapter!!.itemCount - 1); "Meadow" in it }
            assertEquals("Download", rows(list)["Meadow"])
        } finally {
            // Back to the server's own catalogue, in the SDK too.
            StubServer.catalogue().reset()
            background.submit { TableSyncer(false, { false }, 3).build() }.get()
        }
    }

    /** A new theme's notification (AppInitializer.mainAppIntent with its ThemesTab details) opens the tab on that theme: downloaded, then its picker. */
    @Test
    fun notificationIntentOpensThePickerOnItsTheme() {
        startFromLauncher()
        val intent = AppInitializer.mainAppIntent(context, ScreenType.Themes, ThemeParameter(ThemesTab(ThemeDetails("theme-ocean"))))
        val activity = Robolectric.buildActivity(MainAppActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val tab = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ThemeFragment
        assertEquals("theme-ocean", openedPicker(tab).requireArguments().getString("theme"))
        assertTrue(tab.presenter.repository.loadTheme("theme-ocean") != null)
    }

    private fun rowOf(list: RecyclerView, name: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.theme_name)!!.text == name }

    private fun openedPicker(tab: ThemeFragment): ThemePickerFragment {
        testing.waitFor {
            (tab.childFragmentManager.findFragmentByTag(ThemePickerFragment.TAG) as? ThemePickerFragment)?.view
                ?.findViewById<Button>(R.id.theme_picker_apply)?.hasOnClickListeners() == true
        }
        return tab.childFragmentManager.findFragmentByTag(ThemePickerFragment.TAG) as ThemePickerFragment
    }
}
