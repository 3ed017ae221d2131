package app.chat

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.work.testing.WorkManagerTestInitHelper
import app.chat2.TopicModel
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
 * J21, topics: when the chat's topic changes between two messages, the panel's list shows a
 * separator row (TopicEntry, carrying the new topic's id) between the two conversations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPanelTopicTest {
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

    private fun StartKeyboard.send(input: EditText, word: String) {
        word.forEach { tap(it.code) }
        assertEquals(word, input.text.toString())
        tap(Key.CODE_ENTER)
    }

    @Test
    fun aNewTopicIsSeparatedFromThePreviousConversation() {
        val keyboard = StartKeyboard()
        keyboard.findAll<ButtonView>(keyboard.inputView.findViewById(R.id.toolbar)!!)[1].performClick()
        keyboard.layout()
        val input = keyboard.inputView.findViewById<EditText>(R.id.input_field)!!
        input.requestFocus()
        keyboard.layout()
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
        val topic = TopicModel(appContext.getSharedPreferences(GarmeRiaButtonAdapter.TOPICS_PREFERENCES, 0)).newTopic()
        Thread.sleep(1100) // the limiter allows 2 messages per second
        keyboard.send(input, "yo")
        waitFor { rows().lastOrNull() == "Stand-in answer to: yo" }

        assertEquals(listOf("hi", "Stand-in answer to: hi", "topic:$topic", "yo", "Stand-in answer to: yo"), rows().takeLast(5))
        // The separator row is shown between the two conversations' rows.
        val shown = keyboard.descendants(list).filter { it.parent == list }
            .map { list.getChildViewHolder(it) }
        assertTrue(shown.any { it is GarmeRiaAdapter.TopicHolder })
        assertEquals(listOf("hi", "Stand-in answer to: hi", "yo", "Stand-in answer to: yo"),
            keyboard.descendants(list).filter { it.id == R.id.text }.map { (it as TextView).text.toString() }.takeLast(4))
    }
}
