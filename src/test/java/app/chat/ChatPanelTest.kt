package app.chat

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import androidx.work.testing.WorkManagerTestInitHelper
import com.jalbedor.garmeria.presentation.button.GarmeRiaButtonAdapter
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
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
    private lateinit var field: EditText
    private lateinit var ime: MochaIME
    private lateinit var keyboardView: MainKeyboardView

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

    // The keyboard as Android starts it in a text field (as MochaIMETest does).
    private fun startKeyboard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        field = EditText(activity)
        field.setSingleLine()
        activity.setContentView(field)
        field.requestFocus()
        ime = Robolectric.buildService(MochaIME::class.java).create().get()
        val editorInfo = EditorInfo()
        val inputMethod = ime.onCreateInputMethodInterface() as InputMethod
        val token: IBinder = Binder()
        ReflectionHelpers.setField(ime, "mToken", token)
        ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField(ime, "mWindow"), "setToken",
            ReflectionHelpers.ClassParameter.from(IBinder::class.java, token))
        inputMethod.startInput(field.onCreateInputConnection(editorInfo), editorInfo)
        ime.showWindow(true)
        shadowOf(Looper.getMainLooper()).idle()
        keyboardView = ime.inputView!!.findViewById(R.id.keyboard_view)!!
        layOut()
    }

    // No window traversal lays the keyboard's views out here: a layout pass of the input view as the window would run it.
    private fun layOut() {
        val content = ime.inputView!!
        descendants(content).forEach { it.requestLayout() }
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
    }

    private fun tap(code: Int) {
        val bounds = keyboardView.keyboard.getKey(code).bounds
        val now = SystemClock.uptimeMillis()
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0))
    }

    private inline fun <reified T : View> findAll(view: View): List<T> = descendants(view).filterIsInstance<T>()

    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    private fun shownRows(list: GarmeRiaChatView): List<String> {
        layOut()
        // The rows' message texts, in list order.
        return descendants(list).filter { it.id == R.id.text }.map { (it as TextView).text.toString() }
    }

    @Test
    fun aMessageTypedAndSentInTheChatPanelShowsTheAnswer() {
        startKeyboard()
        // The toolbar's first button view is the suggestions switcher; the chat button is the first configured one.
        findAll<ButtonView>(ime.inputView!!.findViewById(R.id.toolbar)!!)[1].performClick()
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
