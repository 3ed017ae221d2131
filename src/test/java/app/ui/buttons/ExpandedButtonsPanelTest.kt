package app.ui.buttons

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.chat.ChatStyles
import app.theme.BackgroundStyles
import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView
import com.qualeren.keyboard.framework.toolbar.ToolbarFlags
import db.SdkHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartKeyboard
import stubs.server.StubServer
import ub.AppInitializer

/**
 * J13: with the "more" flag on (what the start-up initializer kind 1 sets), the toolbar keeps the
 * buttons that do not fit in the expand button; the expanded panel lists them and a tap on one acts
 * as that button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpandedButtonsPanelTest {
    private lateinit var keyboard: StartKeyboard

    @Before
    fun setUp() {
        StubServer.start(8910)
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
        ToolbarFlags.moreButtonEnabled = true
        keyboard = StartKeyboard()
    }

    @After
    fun tearDown() {
        ToolbarFlags.moreButtonEnabled = false
        StubServer.stop()
    }

    @Test
    fun thePanelListsTheHiddenButtonsAndATapActsAsTheButton() {
        val ime = keyboard.ime
        val toolbar = ime.toolbarView
        val hidden = toolbar.expandButton.nestedButtons
        assertTrue(hidden.isNotEmpty())
        val component = SdkHolder.privateInstance
        val themes = component.themesRepository()
        val panel = ExpandedButtonsPresenter(toolbar.expandButton, ChatStyles(ime, themes, BackgroundStyles(themes)),
            ime, ime.viewsHandler, ime.lifecycleOwner, ime.navigator, toolbar.expandedButtonScreenState,
            component.analytics()) { }
        ime.navigator.push(panel)
        keyboard.layout()

        val list = ime.viewsHandler.contentView.findViewById<RecyclerView>(com.redraw.keyboard.theme.free2017goldkeyboard.R.id.buttons)!!
        assertEquals(hidden.size, list.childCount)
        assertTrue(toolbar.expandButton.expanded)
        val last = list.getChildAt(hidden.size - 1) as ExpandedButtonView
        assertEquals(ime.getString(hidden.last().labelRes), last.title)

        last.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The config's last button (miviLor) opens the social hub, as its toolbar button does.
        assertTrue(ime.navigator.peek() is hub.SocialHubPanel)
    }
}
