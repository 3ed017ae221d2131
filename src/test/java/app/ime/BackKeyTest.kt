/*
 * Drives a started keyboard from the emoji screen back to its keys, checking after each step the
 * navigator's top entry, which view is the keyboard content and whether the key view is shown.
 * Teardown empties the emoji database and stops the stub server.
 */
package app.ime

import android.app.Application
import android.os.Looper
import android.view.View
import app.emoji2.Emoji2Presenter
import app.emoji2.EmojiScreenFactory
import com.qualeren.keyboard.inputmethod.event.Event
import com.qualeren.keyboard.inputmethod.keyboard.Key
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer

/** In a started keyboard, the back key (-14, "abc") leaves a screen pushed over the keyboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackKeyTest {
    private lateinit var keyboard: StartKeyboard

    @Before
    fun setUp() {
        startKeyboardHost()
        keyboard = StartKeyboard()
    }

    @After
    fun tearDown() {
        // Empties the emoji database tied to this keyboard's service so no rows carry into the
        // next test.
        EmojiScreenFactory.database(keyboard.ime).clearAllTables()
        StubServer.stop()
    }

    @Test
    fun theBackKeyReturnsFromTheEmojiScreenToTheKeyboard() {
        keyboard.tap(Key.CODE_EMOJI)
        // Drains the main looper so work the tap posted has run before any state is read.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = (keyboard.ime.navigator.peek() as Emoji2Presenter).emojiScreen().emojiScreenViewHandler.binding.root
        assertSame(screen, keyboard.ime.keyboardContent)
        assertEquals(View.INVISIBLE, keyboard.keyboardView.visibility)

        keyboard.ime.onEvent(Event.createSoftwareKeypressEvent(-14))
        shadowOf(Looper.getMainLooper()).idle()
        // A null top entry means the navigator is empty.
        assertNull(keyboard.ime.navigator.peek())
        assertEquals(View.VISIBLE, keyboard.keyboardView.visibility)
        assertNotSame(screen, keyboard.ime.keyboardContent)
    }
}
