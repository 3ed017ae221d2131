package app.chat

import android.app.Application
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.chat2.TopicModel
import com.jalbedor.browser.presentation.screen.BrowserWebView
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import jalbedor.text.chat.GarmeRiaAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import db.SdkHolder
import messages.MessageSender
import preferences.LanguagePreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartKeyboard
import start.startKeyboardHost
import stubs.server.StubServer
import testing.waitFor

/**
 * In the running keyboard the toolbar's AI chat button (config id garmeRia) opens the chat
 * panel; the user types a message with the keyboard's keys into the panel's input and sends it with
 * the enter key; the stand-in server's answer shows in the panel's list and both are stored under
 * the topic; the answer's copy action puts it on the clipboard. A new topic is separated from the
 * previous conversation by a separator row; the retry action recomposes the latest answer, and the clear
 * button empties the conversation once its dialog is confirmed (cancel keeps it). A web link in an
 * answer opens through the keyboard's link navigator when tapped; a request that fails shows the
 * panel's error notice, whose retry fetches the answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPanelTest {
    private lateinit var keyboard: StartKeyboard
    private val field get() = keyboard.field
    private val ime get() = keyboard.ime

    @Before
    fun setUp() {
        startKeyboardHost()
        // The limiter's record of requests (earlier chat and tooltip tests' too) lives on in the SDK's context: none here.
        SdkHolder.privateInstance?.let { LanguagePreferences(it.context).sharedPreferences.edit().remove("registered_network_requests").commit() }
    }

    @After
    fun tearDown() {
        StubServer.stop()
        // The chat's store outlives the test in the JVM (the SDK's context): the next chat test starts empty.
        val appContext = SdkHolder.privateInstance!!.context
        runBlocking(Dispatchers.IO) { (app.di2.ServiceFactory({ appContext }, 21).get() as GarmeRiaDatabase).clearAllTables() }
    }

    /** Starts the keyboard in a field and opens the chat panel from the toolbar's chat button; its input takes the keys. */
    private fun openPanel(): EditText {
        keyboard = StartKeyboard()
        keyboard.toolbarButtonView<ChatToolbarButton>().performClick()
        keyboard.layout()
        val input = keyboard.inputView.findViewById<EditText>(R.id.input_field)!!
        input.requestFocus()
        keyboard.layout()
        return input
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
        val input = openPanel()
        assertTrue(ime.navigator.peek() is ChatScreen)
        tap('h'.code)
        tap('i'.code)
        assertEquals("hi", input.text.toString())
        assertEquals("", field.text.toString())

        tap(Key.CODE_ENTER)
        val list = ime.inputView!!.findViewById<GarmeRiaChatView>(R.id.list)!!
        waitFor { shownRows(list).contains("Stand-in answer to: hi") }
        assertEquals(listOf("hi", "Stand-in answer to: hi"), shownRows(list))
        // The answer's actions sit under its text, not over it.
        val answer = descendants(list).single { it.id == R.id.text && (it as TextView).text.toString() == "Stand-in answer to: hi" }
        assertTrue((answer.parent as View).findViewById<View>(R.id.action_copy)!!.top >= answer.bottom)
        // The input is cleared for the next message, and the host field got nothing.
        assertEquals("", input.text.toString())
        assertEquals("", field.text.toString())

        // The answer's copy action puts its text on the clipboard.
        descendants(list).single { it.id == R.id.action_copy && it.visibility == View.VISIBLE }.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        assertEquals("Stand-in answer to: hi", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The chat keeps its store in the context of the SDK's start (the first test's, when the SDK lives on in the JVM).
        val appContext = SdkHolder.privateInstance!!.context
        val topic = LanguagePreferences(appContext).sharedPreferences.getString("topic_id", null)
        val stored = runBlocking(Dispatchers.IO) { (app.di2.ServiceFactory({ appContext }, 21).get() as GarmeRiaDatabase).messageDao().getLatest(2) }
        assertEquals(setOf(MessageSender.USER to "hi", MessageSender.ROBOT to "Stand-in answer to: hi"), stored.map { it.sender to it.text }.toSet())
        assertTrue(stored.all { it.sessionId == topic })
    }

    @Test
    fun theChatPanelOpenedASecondTimeShowsTheStoredRowsAndAnswersNewMessages() {
        var input = openPanel()
        keyboard.send(input, "hi")
        waitFor { shownRows(keyboard.inputView.findViewById(R.id.list)!!).contains("Stand-in answer to: hi") }
        // The chat button, tapped again, closes the panel and opens it anew.
        keyboard.toolbarButtonView<ChatToolbarButton>().performClick()
        keyboard.layout()
        input = keyboard.inputView.findViewById(R.id.input_field)!!
        input.requestFocus()
        val list = keyboard.inputView.findViewById<GarmeRiaChatView>(R.id.list)!!
        waitFor { shownRows(list) == listOf("hi", "Stand-in answer to: hi") }
        Thread.sleep(1100) // the limiter allows 2 messages per second
        keyboard.send(input, "yo")
        waitFor { shownRows(list).contains("Stand-in answer to: yo") }
        // The list holds the stored rows and the new ones, and shows the newest (the rows above scroll out of view).
        assertEquals(listOf("hi", "Stand-in answer to: hi", "yo", "Stand-in answer to: yo"),
            (list.adapter as GarmeRiaAdapter).currentList.map { (it as MessageEntry).message.text })
        assertEquals("Stand-in answer to: yo", shownRows(list).last())
    }

    private fun StartKeyboard.send(input: EditText, word: String) {
        word.forEach { tap(it.code) }
        assertEquals(word, input.text.toString())
        tap(Key.CODE_ENTER)
    }

    @Test
    fun aNewTopicIsSeparatedFromThePreviousConversation() {
        val input = openPanel()
        val list = keyboard.inputView.findViewById<GarmeRiaChatView>(R.id.list)!!
        val adapter = list.adapter as GarmeRiaAdapter
        fun rows(): List<String> {
            keyboard.layout()
            return adapter.currentList.map { if (it is TopicEntry) "topic:" + it.topicId else (it as MessageEntry).message.text }
        }

        keyboard.send(input, "hi")
        waitFor { rows().lastOrNull() == "Stand-in answer to: hi" }

        // A second topic starts (the chat stores messages under the topic current when they are sent).
        val appContext = SdkHolder.privateInstance!!.context
        val topic = TopicModel(LanguagePreferences(appContext).sharedPreferences).newTopic()
        Thread.sleep(1100) // the limiter allows 2 messages per second
        keyboard.send(input, "yo")
        waitFor { rows().lastOrNull() == "Stand-in answer to: yo" }

        assertEquals(listOf("hi", "Stand-in answer to: hi", "topic:$topic", "yo", "Stand-in answer to: yo"), rows().takeLast(5))
        // The separator row is shown between the two conversations' rows.
        val shown = keyboard.descendants(list).filter { it.parent == list }
            .map { list.getChildViewHolder(it) }
        assertTrue(shown.any { it is GarmeRiaAdapter.TopicHolder })
        assertEquals(listOf("Stand-in answer to: hi", "yo", "Stand-in answer to: yo"),
            keyboard.descendants(list).filter { it.id == R.id.text }.map { (it as TextView).text.toString() }.takeLast(3))
    }

    @Test
    fun theLatestAnswerIsRecomposedAndClearChatEmptiesTheConversationOnceConfirmed() {
        openPanel()
        val adapter = keyboard.inputView.findViewById<GarmeRiaChatView>(R.id.list)!!.adapter as GarmeRiaAdapter
        fun texts(): List<String> {
            keyboard.layout()
            return adapter.currentList.map { if (it is TopicEntry) "topic" else (it as MessageEntry).message.text }
        }
        keyboard.tap('h'.code)
        keyboard.tap('i'.code)
        keyboard.tap(Key.CODE_ENTER)
        waitFor { texts().lastOrNull() == "Stand-in answer to: hi" }
        // Retry shows on the latest answer only and recomposes it.
        val list = keyboard.inputView.findViewById<GarmeRiaChatView>(R.id.list)!!
        keyboard.descendants(list).single { it.id == R.id.action_retry && it.visibility == View.VISIBLE }.performClick()
        waitFor { texts().lastOrNull() == "Stand-in answer (again) to: hi" }
        val shown = texts()
        assertEquals(listOf("hi", "Stand-in answer (again) to: hi"), shown.takeLast(2))

        // Cancel closes the dialog and keeps the conversation.
        keyboard.inputView.findViewById<View>(R.id.clear_chat)!!.performClick()
        keyboard.layout()
        keyboard.inputView.findViewById<View>(R.id.negative_button)!!.performClick()
        keyboard.layout()
        assertNull(keyboard.inputView.findViewById<View>(R.id.negative_button))
        assertEquals(shown, texts())

        // Confirming empties the list and the topic's store.
        keyboard.inputView.findViewById<View>(R.id.clear_chat)!!.performClick()
        keyboard.layout()
        keyboard.inputView.findViewById<View>(R.id.positive_button)!!.performClick()
        waitFor { texts().isEmpty() }
        assertNull(keyboard.inputView.findViewById<View>(R.id.positive_button))
        assertEquals(View.GONE, keyboard.inputView.findViewById<View>(R.id.clear_chat)!!.visibility)
        val appContext = SdkHolder.privateInstance!!.context
        val topic = LanguagePreferences(appContext).sharedPreferences.getString("topic_id", null)
        val stored = runBlocking(Dispatchers.IO) { (app.di2.ServiceFactory({ appContext }, 21).get() as GarmeRiaDatabase).messageDao().getLatest(Int.MAX_VALUE) }
        assertTrue(stored.none { it.sessionId == topic })
    }

    @Test
    fun aLinkInAnAnswerOpensWhenTapped() {
        val input = openPanel()
        keyboard.send(input, "shop.com")
        val list = keyboard.inputView.findViewById<GarmeRiaChatView>(R.id.list)!!
        waitFor { shownRows(list).contains("Stand-in answer to: shop.com") }
        val answer = descendants(list).filterIsInstance<TextView>().single { it.text.toString() == "Stand-in answer to: shop.com" }
        val text = answer.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("shop.com", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())

        // A tap on the link's text, on a device with a WebView: the link opens in the keyboard's browser sheet.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        val offset = text.getSpanStart(link) + 2
        val line = answer.layout.getLineForOffset(offset)
        val x = answer.totalPaddingLeft + answer.layout.getPrimaryHorizontal(offset)
        val y = answer.totalPaddingTop + (answer.layout.getLineTop(line) + answer.layout.getLineBottom(line)) / 2f
        val now = SystemClock.uptimeMillis()
        answer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        answer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        keyboard.layout()
        assertEquals(listOf("https://shop.com"), keyboard.findAll<BrowserWebView>().map { shadowOf(it).lastLoadedUrl })
    }

    @Test
    fun aFailedRequestShowsTheErrorNoticeAndItsRetryFetchesTheAnswer() {
        val input = openPanel()
        // The AI service does not answer.
        StubServer.stop()
        keyboard.send(input, "hi")
        val list = keyboard.inputView.findViewById<GarmeRiaChatView>(R.id.list)!!
        val notice = keyboard.inputView.findViewById<View>(R.id.top_error)!!
        waitFor { keyboard.layout(); notice.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, notice.visibility)
        assertEquals("Something went wrong", keyboard.inputView.findViewById<TextView>(R.id.top_error_text)!!.text.toString())
        // The message stays; no answer and no pending row follow it.
        val adapter = list.adapter as GarmeRiaAdapter
        assertEquals(listOf("hi"), adapter.currentList.map { (it as MessageEntry).message.text })

        // The notice's retry, once the service answers again, fetches the answer and the notice goes.
        StubServer.start(8910)
        val retry = keyboard.inputView.findViewById<TextView>(R.id.header)!!
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        waitFor { keyboard.layout(); adapter.currentList.size == 2 }
        assertEquals(listOf("hi", "Stand-in answer to: hi"), adapter.currentList.map { (it as MessageEntry).message.text })
        waitFor { keyboard.layout(); notice.visibility == View.GONE }
        assertEquals(View.GONE, retry.visibility)
    }
}
