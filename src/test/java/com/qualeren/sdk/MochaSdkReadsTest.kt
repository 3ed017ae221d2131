/*
 * Reads the SDK's public config and theme accessors after building the registry by hand in
 * MochaApp's fields before each test. The database, framework container and repository component
 * share one AppPreferences over the "mocha_preferences" SharedPreferences. The config test writes
 * the config file under ClientConfigLoader.KEY and reads it back through MochaSdkProperties. The
 * theme test inserts rows directly into keyboard_themes, then reads the catalogue. Each database
 * step runs on a single-thread executor, and the test waits on it with get().
 */
package com.qualeren.sdk

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.MochaApp
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter
import com.qualeren.sdk.internal.PermissionsChecker
import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.qualeren.sdk.internal.framework.data.AppPreferences
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import com.qualeren.sdk.internal.framework.di.DependencyContainer
import com.squareup.moshi.Moshi
import core.CoreModule
import fg.InstallVariant
import ie.DependenciesComponent
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.RepositoryComponent
import storage.MochaDatabase
import java.io.File
import java.util.concurrent.Executors

/**
 * The SDK's public reads (MochaSdk.Config, MochaSdk.KeyboardThemes) over the registry as
 * MochaSdk.start fills it: preferences, database, framework, repositories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MochaSdkReadsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * AppPreferences uses this Moshi to parse stored JSON; the two adapters handle LocalDateTime
     * values and the config's implementation entries.
     */
    private val moshi = Moshi.Builder().add(LocalDateTimeJsonAdapter()).add(ApiImplementationConfigAdapter()).build()
    private val preferences = AppPreferences(moshi, context.getSharedPreferences("mocha_preferences", Context.MODE_PRIVATE))
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        // The database has to exist first, because the framework container takes its daoProvider.
        MochaApp.database = MochaDatabase(context, preferences, File(context.noBackupFilesDir, "mocha.db").path)
        MochaApp.framework = DependencyContainer(CoreModule(), DependenciesComponent(context), preferences, moshi,
            "campaign-1", InstallVariant.CONTROL, BaseUrls(context), MochaApp.database.daoProvider.get(), MutableLiveData())
        MochaApp.repository = RepositoryComponent(CoreModule(), context, PermissionsChecker())
    }

    @After
    fun tearDown() {
        // shutdownNow ends the executor's thread so it does not outlive the test.
        background.shutdownNow()
    }

    @Test
    fun configPropertiesComeFromTheSyncedConfig() {
        // With nothing stored yet, a property reads as null and the property list is empty.
        val before = MochaSdkProperties()
        assertNull(before.getProperty("keyboard_greeting"))
        assertEquals(emptyList<String>(), before.configProperties)

        // The stand-in server's config, as the config sync stores it.
        preferences.putString(ClientConfigLoader.KEY, File("stubs/server/data/config.json").readText())
        val properties = MochaSdkProperties()
        assertEquals("hello", properties.getProperty("keyboard_greeting"))
        assertEquals(listOf("brand-travelnest", "brand-pizzaroma"), properties.getListProperty("featured_brands"))
        // configProperties lists the keys in the order the stored config gives them.
        assertEquals(listOf("keyboard_greeting", "featured_brands"), properties.configProperties)
        assertFalse(properties.advancedTracking)
    }

    @Test
    fun themeCatalogueIsSortedBeforeTheLimit() {
        // The stand-in server's themes, stored highest sort order first.
        val themes = JSONArray(File("stubs/server/data/keyboard_themes.json").readText())
        // The rows are written as raw SQL through the open helper, so only the uid and the theme's
        // JSON text are stored.
        background.submit {
            val db = MochaApp.framework.databaseHolder.getDatabase().openHelper.writableDatabase
            // Walks the array from its last element to its first, so the rows go in opposite to
            // file order and the order the reads return must come from sorting.
            for (i in themes.length() - 1 downTo 0) {
                val theme = themes.getJSONObject(i)
                db.execSQL("INSERT INTO keyboard_themes (uid, json) VALUES (?, ?)", arrayOf<Any>(theme.getString("uid"), theme.toString()))
            }
        }.get()

        // With limit 1 only theme-ocean comes back, the first of the full sorted list below, so
        // the limit is applied after sorting.
        val catalogue = background.submit<List<KeyboardTheme>> { MochaSdkKeyboardThemes().getAllKeyboardThemes(1) }.get()
        assertEquals(listOf("theme-ocean"), catalogue.map { it.id })
        val all = background.submit<List<KeyboardTheme>> { MochaSdkKeyboardThemes().getAllKeyboardThemes() }.get()
        assertEquals(listOf("theme-ocean", "theme-forest"), all.map { it.id })
    }
}
