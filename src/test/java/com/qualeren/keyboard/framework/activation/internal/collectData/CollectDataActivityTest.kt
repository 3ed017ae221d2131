package com.qualeren.keyboard.framework.activation.internal.collectData

import android.os.Looper
import android.view.View
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import history.ActivationHistory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The consent question asked over the main app: the answer is kept and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class CollectDataActivityTest {
    @Test
    fun acceptingKeepsTheAnswerAndCloses() {
        val activity = Robolectric.buildActivity(CollectDataActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.acceptButton)!!.performClick()
        val answers = ActivationHistory(activity).preferences
        assertTrue(answers.getBoolean("asked_about_data_collection", false))
        assertTrue(answers.getBoolean("user_accepted_data_collection", false))
        assertTrue(activity.isFinishing)
    }
}
