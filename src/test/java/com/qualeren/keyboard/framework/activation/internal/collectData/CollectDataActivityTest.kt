/*
 * Tests the data-collection consent screen. The first test accepts and checks that
 * ActivationHistory's preferences hold both the asked and accepted flags and that the screen
 * finishes. The second goes from the launcher entry to the main app for an activated user, follows
 * the consent screen the main app starts, and refuses. It then checks that the resumed main app
 * neither finishes nor starts anything. The second test needs WorkManager, the install variant and
 * the activation set before the entry activity is built.
 */
package com.qualeren.keyboard.framework.activation.internal.collectData

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.work.testing.WorkManagerTestInitHelper
import com.calsara.keyboard.EntryActivity
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import history.ActivationHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The consent question asked over the main app: the answer is kept and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class CollectDataActivityTest {
    @Test
    fun acceptingKeepsTheAnswerAndCloses() {
        val activity = Robolectric.buildActivity(CollectDataActivity::class.java).setup().get()
        // Runs the work queued on the main looper during setup, so the screen is settled before
        // its button is found and clicked.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.acceptButton)!!.performClick()
        // The answer is read back through ActivationHistory's preferences, where both keys must
        // now be true.
        val answers = ActivationHistory(activity).preferences
        assertTrue(answers.getBoolean("asked_about_data_collection", false))
        assertTrue(answers.getBoolean("user_accepted_data_collection", false))
        assertTrue(activity.isFinishing)
    }

    /** From the launcher, the main app of an activated user asks; after the answer it shows again, not activation. */
    @Test
    fun anAnswerOverTheMainAppKeepsTheUserThere() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // commit writes synchronously, so the value is stored before the entry activity is built.
        app.getSharedPreferences("InstallVariant", Context.MODE_PRIVATE).edit().putString("install_variant", "control").commit()
        // Marks the user as activated, the case in which the entry leads to the main app.
        ActivationHistory(app).update(true)
        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        // The main app is built from the intent the entry activity started, so it sees what a real
        // launch passes.
        val main = Robolectric.buildActivity(MainAppActivity::class.java, shadowOf(entry).nextStartedActivity).setup()
        val asked = shadowOf(main.get()).nextStartedActivity
        assertEquals(CollectDataActivity::class.java.name, asked.component!!.className)

        val consent = Robolectric.buildActivity(CollectDataActivity::class.java, asked).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        consent.findViewById<View>(R.id.refuseButton)!!.performClick()
        assertTrue(consent.isFinishing)
        // Pausing and resuming mimics coming back to the main app once the consent screen has
        // finished.
        main.pause().resume()

        assertFalse(main.get().isFinishing)
        // No further activity start is left queued once the starts above were read, so nothing
        // such as activation was opened.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
