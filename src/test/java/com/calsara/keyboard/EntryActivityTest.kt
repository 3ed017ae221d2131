/*
 * Covers three behaviours of the launcher and the application: relaying a browser URL extra,
 * routing by activation state once an install variant is stored, and copying the preferences file
 * named by PreferenceNames into the default preferences on the first onCreate only. start builds
 * EntryActivity with the given intent and returns it after setup, so each case reads what it
 * started through its shadow.
 */
package com.calsara.keyboard

import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.calsara.keyboard.features.mainApp.MainAppActivity
import k1.PreferenceNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import s.defaultPrefs
import s.prefs
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import history.ActivationHistory

@RunWith(RobolectricTestRunner::class)
class EntryActivityTest {
    private val app = RuntimeEnvironment.getApplication() as CalsaraApplication

    /**
     * The default intent carries no extras, so the launcher routes by stored state alone.
     */
    private fun start(intent: Intent = Intent(app, EntryActivity::class.java)) =
        Robolectric.buildActivity(EntryActivity::class.java, intent).setup().get()

    @Test
    fun relaysHttpLinksToTheBrowserOnly() {
        val relay = start(Intent(app, EntryActivity::class.java).putExtra("open-url-in-browser", "https://example.org/a"))
        val browser = shadowOf(relay).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.org/a", browser.dataString)
        assertTrue(relay.isFinishing)

        // A non-http value is not relayed. With no variant stored, the launcher falls through to
        // DebugConfigActivity.
        val other = start(Intent(app, EntryActivity::class.java).putExtra("open-url-in-browser", "tel:123"))
        assertEquals(DebugConfigActivity::class.java.name, shadowOf(other).nextStartedActivity.component?.className)
    }

    @Test
    fun routesBySessionOnceAVariantIsStored() {
        app.prefs(0, "InstallVariant").edit().putString("install_variant", "control").commit()
        assertEquals(ActivationActivity::class.java.name, shadowOf(start()).nextStartedActivity.component?.className)
        // Marking activation as done switches the next launch from ActivationActivity to
        // MainAppActivity.
        ActivationHistory(app).update(true)

        val entry = start()
        val main = shadowOf(entry).nextStartedActivity
        assertEquals(MainAppActivity::class.java.name, main.component?.className)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun migratesTheOriginalPreferencesOnce() {
        val original = app.getSharedPreferences(PreferenceNames.prefsName(app), Context.MODE_PRIVATE)
        original.edit().putString("user-id", "u1").putInt("count", 3).putStringSet("tags", setOf("a")).commit()
        // onCreate is called again on the existing application to rerun the migration. Strings,
        // ints and string sets all carry over.
        app.onCreate()
        assertEquals("u1", app.defaultPrefs().getString("user-id", null))
        assertEquals(3, app.defaultPrefs().getInt("count", 0))
        assertEquals(setOf("a"), app.defaultPrefs().getStringSet("tags", null))

        // After the first copy, changes to the original file are not copied again, so the migrated
        // value stays "u1".
        original.edit().putString("user-id", "u2").commit()
        app.onCreate()
        assertEquals("u1", app.defaultPrefs().getString("user-id", null))
    }
}
