/*
 * Builds the debug config screen, reads the text of each row in its scrolling list and checks the
 * ads config row and the default variant row. It then taps the last row and checks that the
 * variant it names is written to the "InstallVariant" preferences.
 */
package com.calsara.keyboard

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import s.prefs

@RunWith(RobolectricTestRunner::class)
class DebugConfigActivityTest {
    @Test
    fun showsAdsConfigAndStoresTheChosenVariant() {
        val activity = Robolectric.buildActivity(DebugConfigActivity::class.java).setup().get()
        // The content view's first child is the scroll view, and that view's only child holds the
        // rows; the map below casts each row to TextView.
        val scroll = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ScrollView
        val rows = scroll.getChildAt(0) as LinearLayout
        val texts = (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
        assertTrue(texts[1].startsWith("enabled=false\n"))
        assertTrue(texts[1].endsWith("adId=ca-app-pub-0000000000000000/0000000000\nrefreshFrequencyMinutes=30"))
        assertEquals("control (default)", texts.last())

        // The last row, labelled "control (default)", stores "control" under "install_variant"
        // when tapped.
        rows.getChildAt(rows.childCount - 1).performClick()
        assertEquals("control", activity.prefs(0, "InstallVariant").getString("install_variant", ""))
    }
}
