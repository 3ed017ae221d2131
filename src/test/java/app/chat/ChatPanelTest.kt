package app.chat

import android.app.Application
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.work.testing.WorkManagerTestInitHelper
import com.jalbedor.garmeria.presentation.button.GarmeRiaButtonAdapter
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import db.SdkHolder
import messages.MessageSender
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
import testing.waitFor
import ub.AppInitializer

/**
 * J21: in the running keyboard the toolbar's AI chat button (config id garmeRia) opens the chat
 * panel; the user types a message with the keyboard's keys into the panel's input and sends it with
 * the enter key; the stand-in server's answer shows in the panel's list and both are stored under
 * the topic; the answer's copy action puts it on the clipboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPanelTest {
    private lateinit var keyboard: StartKeyboard
    private val field get() = keyboard.field
    private val ime get() = keyboard.ime

    @Before
    fun setUp() {
        StubServer.start(8910)
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        AppInitializer.initialize(context)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    // No window traversal lays the keyboard's views out here: a layout pass of the input view as the window would run it.
    private fun layOut() {
        descendants(keyboard.inputView).forEach { it.requestLayout() }
        keyboard.layout()
    }

    private fun tap(code: Int) = keyboard.tap(code)

    private fun descendants(view: View) = keyboard.descendants(view)

    private fun shownRows(list: GarmeRiaChatView): List<String> {
        layOut()
        // The rows' message texts, in list order.
        return descendants(list).filter { it.id == R.id.text }.map { (it as TextView).text.toString() }
    }

    @Test
    fun aMessageTypedAndSentInTheChatPanelShowsTheAnswer() {
        keyboard = StartKeyboard()
        // The toolbar's first button view is the suggestions switcher; the chat button is the first configured one.
        keyboard.findAll<ButtonView>(ime.inputView!!.findViewById(R.id.toolbar)!!)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ime.navigator.peek() is ChatScreen)

        val input = ime.inputView!!.findViewById<EditText>(R.id.input_field)!!
        input.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        tap('h'.code)
        tap('i'.code)
        assertEquals("hi", input.text.toString())
        assertEquals("", field.text.toString())

        tap(Key.CODE_ENTER)
        val list = ime.inputView!!.findViewById<GarmeRiaChatView>(R.id.list)!!
        waitFor { shownRows(list).contains("Stand-in answer to: hi") }
        assertEquals(listOf("hi", "Stand-in answer to: hi"), shownRows(list))
        // The input is cleared for the next message, and the host field got nothing.
        assertEquals("", input.text.toString())
        assertEquals("", field.text.toString())

        // The answer's copy action puts its text on the clipboard.
        descendants(list).single { it.id == R.id.action_copy && it.visibility == View.VISIBLE }.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        assertEquals("Stand-in answer to: hi", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The chat keeps its store in the context of the SDK's start (the first test's, when the SDK lives on in the JVM).
        val appContext = SdkHolder.privateInstance!!.context
        val topic = appContext.getSharedPreferences(GarmeRiaButtonAdapter.TOPICS_PREFERENCES, 0).getString("topic_id", null)
        val stored = runBlocking(Dispatchers.IO) { GarmeRiaButtonAdapter.database(appContext).messageDao().getLatest(2) }
        assertEquals(setOf(MessageSender.USER to "hi", MessageSender.ROBOT to "Stand-in answer to: hi"), stored.map { it.sender to it.text }.toSet())
        assertTrue(stored.all { it.sessionId == topic })
    }
}
