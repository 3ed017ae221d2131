package app.chat

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.work.testing.WorkManagerTestInitHelper
import com.jalbedor.garmeria.presentation.button.GarmeRiaButtonAdapter
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView
import com.qualeren.keyboard.inputmethod.keyboard.Key
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import jalbedor.text.chat.GarmeRiaAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StartKeyboard
import stubs.server.StubServer
import testing.waitFor
import ub.AppInitializer

/**
 * J21, recompose and clear chat: the retry action on the panel's latest answer replaces it with a new
 * answer to the same message; the panel's clear button asks for confirmation in a dialog over the keyboard;
 * cancel keeps the conversation, confirming empties the list and deletes the topic's stored messages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPanelClearTest {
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
        // The chat's store outlives the test in the JVM (the SDK's context): the next chat test starts empty.
        val appContext = SdkHolder.privateInstance!!.context
        runBlocking(Dispatchers.IO) { GarmeRiaButtonAdapter.database(appContext).clearAllTables() }
    }

    @Test
    fun theLatestAnswerIsRecomposedAndClearChatEmptiesTheConversationOnceConfirmed() {
        val keyboard = StartKeyboard()
        keyboard.findAll<ButtonView>(keyboard.inputView.findViewById(R.id.toolbar)!!)[1].performClick()
        keyboard.layout()
        val input = keyboard.inputView.findViewById<EditText>(R.id.input_field)!!
        input.requestFocus()
        keyboard.layout()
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
        val topic = appContext.getSharedPreferences(GarmeRiaButtonAdapter.TOPICS_PREFERENCES, 0).getString("topic_id", null)
        val stored = runBlocking(Dispatchers.IO) { GarmeRiaButtonAdapter.database(appContext).messageDao().getLatest(Int.MAX_VALUE) }
        assertTrue(stored.none { it.sessionId == topic })
    }
}
