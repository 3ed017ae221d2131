package app.ime

import android.app.Application
import android.view.View
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer
import testing.waitFor

/**
 * While typing, the toolbar shows the suggestions with its switcher button beside them; a tap
 * on the switcher (ToolbarBackAction variant 0) gives the button row back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolbarSwitcherTest {
    @Before
    fun setUp() {
        startKeyboardHost()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun theSwitcherLeavesTheSuggestionsForTheButtons() {
        val keyboard = StartKeyboard()
        val ime = keyboard.ime
        waitFor { ime.textUpdatedSubject.hasObservers() }
        for (key in "he") {
            val before = keyboard.field.selectionEnd
            keyboard.tap(key.code)
            ime.onUpdateSelection(before, before, keyboard.field.selectionStart, keyboard.field.selectionEnd, -1, -1)
        }
        waitFor { ime.toolbarView.state == ToolbarStateConstant.SUGGESTIONS }
        // The toolbar's first button view is the switcher; the configured buttons' views follow.
        val switcher = keyboard.findAll<ButtonView>(keyboard.inputView.findViewById(R.id.toolbar)!!).first()
        val button = ime.toolbarView.buttonViews.first()
        assertEquals(View.VISIBLE, switcher.visibility)
        assertEquals(View.GONE, button.visibility)

        switcher.performClick()
        assertEquals(ToolbarStateConstant.DEFAULT, ime.toolbarView.state)
        assertEquals(View.GONE, switcher.visibility)
        assertEquals(View.VISIBLE, button.visibility)
    }
}
