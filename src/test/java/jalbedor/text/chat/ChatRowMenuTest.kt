package jalbedor.text.chat

import android.app.Application
import app.chat.ChatToolbarButton
import android.content.ClipboardManager
import android.os.Looper
import android.text.Selection
import android.text.Spannable
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.analytics2.AnalyticsEvent
import app.core.AnalyticsTracker
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.fakes.RoboMenuItem
import preferences.LanguagePreferences
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer
import testing.waitFor
import java.time.Duration

/**
 * Text selected in an answer of the keyboard's chat panel gets the row's selection menu; an item
 * picked is reported (the view model's openai_text_selector event, by the item's name) and carried out
 * by the text. Robolectric starts no floating selection toolbar in the keyboard's window, so the test
 * hands the picked item to the row's menu and then to the text, as the toolbar does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRowMenuTest {
    private lateinit var keyboard: StartKeyboard
    private val tracked = mutableListOf<AnalyticsEvent>()

    @Before
    fun setUp() {
        startKeyboardHost()
        SdkHolder.privateInstance?.let { LanguagePreferences(it.context).sharedPreferences.edit().remove("registered_network_requests").commit() }
        // The chat's events go to the app's analytics (the AI text graph's app.di2.ServiceFactory 18).
        (SdkHolder.privateInstance!!.analytics() as AnalyticsTracker).addListener(object : app.analytics2.AnalyticsTracker {
            override fun trackEvent(event: AnalyticsEvent) {
                tracked += event
            }
            override fun setUserProperty(name: String, value: String) {}
            override fun trackError(error: Throwable) {}
        })
    }

    @After
    fun tearDown() {
        StubServer.stop()
        val appContext = SdkHolder.privateInstance!!.context
        runBlocking(Dispatchers.IO) { (app.di2.ServiceFactory({ appContext }, 21).get() as GarmeRiaDatabase).clearAllTables() }
    }

    /** Opens the chat panel from the toolbar, sends "hi" with the keys and returns the answer's text view. */
    private fun answerInThePanel(): TextView {
        keyboard = StartKeyboard()
        keyboard.toolbarButtonView<ChatToolbarButton>().performClick()
        keyboard.layout()
        keyboard.inputView.findViewById<EditText>(R.id.input_field)!!.requestFocus()
        keyboard.layout()
        "hi".forEach { keyboard.tap(it.code) }
        keyboard.tap(Key.CODE_ENTER)
        val list = keyboard.inputView.findViewById<GarmeRiaChatView>(R.id.list)!!
        fun texts(): List<TextView> {
            keyboard.descendants(keyboard.inputView).forEach { it.requestLayout() }
            keyboard.layout()
            return keyboard.descendants(list).filter { it.id == R.id.text }.map { it as TextView }
        }
        waitFor { texts().any { it.text.toString() == "Stand-in answer to: hi" } }
        val answer = texts().single { it.text.toString() == "Stand-in answer to: hi" }
        assertTrue(list.getChildViewHolder(list.findContainingItemView(answer)!!) is ClickableTextViewHolder)
        return answer
    }

    /** Picks the selection menu's item: the row's menu first, then the text when the menu leaves it. */
    private fun pick(text: TextView, itemId: Int) {
        if (!text.customSelectionActionModeCallback.onActionItemClicked(null, RoboMenuItem(itemId))) text.onTextContextMenuItem(itemId)
    }

    private fun selectorEvents() = tracked.map { "${it.eventName} ${it.params}" }.filter { it.startsWith("openai_text_selector") }

    @Test
    fun selectedTextOfAnAnswerIsCopiedThroughTheRowsMenu() {
        val answer = answerInThePanel()
        assertTrue(answer.isTextSelectable)
        answer.requestFocus()
        Selection.setSelection(answer.text as Spannable, 0, 8)

        pick(answer, android.R.id.copy)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        assertEquals("Stand-in", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(listOf("openai_text_selector {name=copy}"), selectorEvents())
        // The row's copy overlay shows for a moment.
        val row = answer.parent as View
        val overlay = row.findViewById<View>(R.id.copy_overlay)!!
        assertEquals(View.VISIBLE, overlay.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun eachMenuItemIsReportedByItsNameAndItemsOutsideTheMenuAreNot() {
        val answer = answerInThePanel()
        answer.requestFocus()
        Selection.setSelection(answer.text as Spannable, 0, 8)
        val overlay = (answer.parent as View).findViewById<View>(R.id.copy_overlay)!!

        pick(answer, android.R.id.selectAll)
        assertEquals(0 to answer.text.length, answer.selectionStart to answer.selectionEnd)
        pick(answer, android.R.id.textAssist)
        // An item that is not one of the menu's (a text-processing app's, id NONE) is left unreported.
        pick(answer, Menu.NONE)
        assertEquals(listOf("openai_text_selector {name=select_all}", "openai_text_selector {name=open}"), selectorEvents())
        // Only a copy shows the copy overlay.
        assertEquals(View.GONE, overlay.visibility)
    }
}
