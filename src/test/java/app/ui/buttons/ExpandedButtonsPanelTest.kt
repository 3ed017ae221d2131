package app.ui.buttons

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.ime.ToolbarStateConstant
import com.calsara.keyboard.CalsaraApplication
import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView
import com.qualeren.keyboard.framework.toolbar.ToolbarFlags
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import s.prefs
import start.StartKeyboard
import stubs.server.StubServer
import testing.waitFor

/**
 * The app's start (CalsaraApplication's start-up hook) turns the toolbar's "more" button on; in
 * the keyboard started in a field it keeps the buttons that do not fit. Its tap opens the expanded
 * panel listing them, a tap on one acts as that button, and a second tap of "more" closes the panel.
 */
@RunWith(RobolectricTestRunner::class)
class ExpandedButtonsPanelTest {
    private lateinit var keyboard: StartKeyboard

    @Before
    fun setUp() {
        StubServer.start(8910)
        val app = RuntimeEnvironment.getApplication() as CalsaraApplication
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        app.prefs(0, "InstallVariant").edit().putString("install_variant", "control").commit()
        app.onCreate()
        keyboard = StartKeyboard()
    }

    @After
    fun tearDown() {
        // The flag is process-wide: later tests in this JVM start a keyboard without the app's hooks.
        ToolbarFlags.moreButtonEnabled = false
        StubServer.stop()
    }

    private fun moreButton(): View = keyboard.findAll<ButtonView>(keyboard.inputView.findViewById(R.id.toolbar)!!).last()

    @Test
    fun moreOpensThePanelOfTheHiddenButtonsAndClosesIt() {
        val ime = keyboard.ime
        val hidden = ime.toolbarView.expandButton.nestedButtons
        assertTrue(hidden.isNotEmpty())

        moreButton().performClick()
        keyboard.layout()
        val list = ime.viewsHandler.contentView.findViewById<RecyclerView>(R.id.buttons)!!
        assertEquals(hidden.size, list.childCount)
        assertTrue(ime.toolbarView.expandButton.expanded)

        // The panel's tap runs the button: the config's last one (miviLor) opens the social hub.
        val last = list.getChildAt(hidden.size - 1) as ExpandedButtonView
        assertEquals(ime.getString(hidden.last().labelRes), last.title)
        last.performClick()
        waitFor { ime.navigator.peek() is hub.SocialHubPanel }
        assertTrue(ime.navigator.peek() is hub.SocialHubPanel)

        // Back to the panel, then "more" again closes it and gives the toolbar back to the field.
        moreButton().performClick()
        moreButton().performClick()
        keyboard.layout()
        assertNull(ime.navigator.peek())
        assertFalse(ime.toolbarView.expandButton.expanded)
        // Typing shows the suggestions again (the close lets go of the toolbar state it forced).
        waitFor { ime.textUpdatedSubject.hasObservers() }
        for (key in "he") {
            val before = keyboard.field.selectionEnd
            keyboard.tap(key.code)
            ime.onUpdateSelection(before, before, keyboard.field.selectionStart, keyboard.field.selectionEnd, -1, -1)
        }
        waitFor { ime.toolbarView.state == ToolbarStateConstant.SUGGESTIONS }
        assertEquals(ToolbarStateConstant.SUGGESTIONS, ime.toolbarView.state)
    }
}
