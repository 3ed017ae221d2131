/*
 * Robolectric tests that call the application's onCreate directly. One test checks that string,
 * int and string-set values in the preferences file named by PreferenceNames.prefsName are copied
 * into the default preferences. The other checks that, once an install variant is stored, onCreate
 * leaves the SDK holder with an analytics instance.
 */
package com.calsara.keyboard

import android.content.Context
import db.SdkHolder
import k1.PreferenceNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import s.defaultPrefs
import s.prefs

@RunWith(RobolectricTestRunner::class)
class CalsaraApplicationTest {
    private val app = RuntimeEnvironment.getApplication() as CalsaraApplication

    @Test
    fun migratesTheOriginalPreferencesOnce() {
        val original = app.getSharedPreferences(PreferenceNames.prefsName(app), Context.MODE_PRIVATE)
        original.edit().putString("user-id", "u1").putInt("count", 3).putStringSet("tags", setOf("a")).commit()
        app.onCreate()
        assertEquals("u1", app.defaultPrefs().getString("user-id", null))
        assertEquals(3, app.defaultPrefs().getInt("count", 0))
        assertEquals(setOf("a"), app.defaultPrefs().getStringSet("tags", null))

        // The original's user-id changes after the first copy, and the next assertion still
        // expects u1, so a second onCreate must not copy again.
        original.edit().putString("user-id", "u2").commit()
        app.onCreate()
        assertEquals("u1", app.defaultPrefs().getString("user-id", null))
    }

    @Test
    fun debugBuildsInitializeOnceAnInstallVariantIsStored() {
        app.prefs(0, "InstallVariant").edit().putString("install_variant", "control").commit()
        app.onCreate()
        assertNotNull(SdkHolder.privateInstance.analytics())
    }
}
