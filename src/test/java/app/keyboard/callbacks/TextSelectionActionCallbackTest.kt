/*
 * Checks that the text selection callback shares only the selected span through a chooser, and
 * that copy is handed back to the system while still being reported once.
 */
package app.keyboard.callbacks

import android.content.Intent
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class TextSelectionActionCallbackTest {
    @Test
    fun shareSendsOnlyTheSelectedTextAndCopyIsLeftToTheSystem() {
        val app = RuntimeEnvironment.getApplication()
        // Selection 6 to 11 of "hello world" is "world", the only text the share intent may carry.
        val field = EditText(app).apply { setText("hello world"); setSelection(6, 11) }
        var shared = 0
        var copied = 0
        val callback = TextSelectionActionCallback(field, {}, { shared++ }, {}, { copied++ })

        assertTrue(callback.onActionItemClicked(null, RoboMenuItem(android.R.id.shareText)))
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("world", send.getStringExtra(Intent.EXTRA_TEXT))

        // Returning false lets the system run its own copy, yet the copy counter still reaches 1,
        // so the callback reports the tap without consuming it.
        assertFalse(callback.onActionItemClicked(null, RoboMenuItem(android.R.id.copy)))
        assertEquals(1, shared)
        assertEquals(1, copied)
    }
}
