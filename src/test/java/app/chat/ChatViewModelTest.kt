/*
 * Tests GarmeRiaViewModel wired to a real ChatRepository, RateLimiter and TopicModel over an
 * in-memory Room database. StubServer acts as the AI service on port 8910: it is started before
 * each test and stopped after it, when the database is also closed. Messages go out through
 * TopicLimitNotifier.run, and the error notice's retry goes through MessageFetchTask. Results are
 * compared through shown(), which renders the ui state's entries as strings. A capturing Analytics
 * subclass collects every logged event, so the limit test can check event names and params.
 */
package app.chat

import androidx.room.Room
import api.SearchApi
import app.analytics2.AnalyticsEvent
import app.chat2.ChatRepository
import app.chat2.RateLimiter
import app.chat2.TopicModel
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import messages.ChatMessage
import messages.MessageSender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.LanguagePreferences
import resources.ResourceResolver
import storage.LocalStorage
import stubs.server.StubServer
import tracking.Analytics

/** The chat view model sends through TopicLimitNotifier (the chat field's send action) and shows the answers. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, GarmeRiaDatabase::class.java).build()
    /**
     * Topics live in their own named preferences file; calling newTopic makes later messages go
     * under a new topic, which the view model precedes with a topic row.
     */
    private val topics = TopicModel(context.getSharedPreferences("chat_vm_test_topics", 0))
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Records every logged event in order, instead of sending it anywhere, so tests can assert on
     * names and params.
     */
    private val analytics = object : Analytics() {
        override fun logEvent(event: AnalyticsEvent) {
            events += event
        }
    }
    private val viewModel = GarmeRiaViewModel(
        Dispatchers.Main,
        Dispatchers.Default,
        ChatRepository(SearchApi(context), LocalStorage(context), Dispatchers.IO, database, ResourceResolver(context), topics, analytics),
        RateLimiter(database, context, Dispatchers.IO, LanguagePreferences(context)),
        analytics,
        topics,
    )

    @Before
    fun startServer() {
        StubServer.start(8910)
    }

    @After
    fun stopServer() {
        StubServer.stop()
        database.close()
    }

    /**
     * Each entry's toString, for example "msg-usr:'hello there'" for a user message or
     * "topic:[id]" for a separator.
     */
    private fun shown() = viewModel.uiState.value.entries.map { it.toString() }

    @Test
    fun sentMessageShowsTheAnswerAndTopicsSeparateConversations() = runBlocking {
        TopicLimitNotifier(viewModel, "hello there").run()
        assertEquals(listOf("msg-usr:'hello there'", "msg-bot:'Stand-in answer to: hello there'"), shown())
        // Entry 1 is the answer; isLoading being false means it is the finished answer rather than
        // a pending row.
        assertEquals(false, (viewModel.uiState.value.entries[1] as MessageEntry).isLoading)

        val secondTopic = topics.newTopic()
        TopicLimitNotifier(viewModel, "second topic").run()
        assertEquals(
            listOf("msg-usr:'hello there'", "msg-bot:'Stand-in answer to: hello there'", "topic:[$secondTopic]", "msg-usr:'second topic'", "msg-bot:'Stand-in answer to: second topic'"),
            shown(),
        )
    }

    @Test
    fun theErrorNoticesRetryKeepsTheNoticeWhileTheServiceFailsAndShowsTheAnswerOnceItAnswers() = runBlocking {
        // With the server stopped, the request fails: only the user's message is shown and
        // showWarning is set.
        StubServer.stop()
        TopicLimitNotifier(viewModel, "hello there").run()
        assertEquals(listOf("msg-usr:'hello there'"), shown())
        assertEquals(true, viewModel.uiState.value.rateLimitInfo.showWarning)

        // The retry (MessageFetchTask, run on ChatFlag.ERROR) fails too: nothing is added and the notice stays.
        MessageFetchTask(viewModel, null).invoke(this)
        assertEquals(listOf("msg-usr:'hello there'"), shown())
        assertEquals(true, viewModel.uiState.value.rateLimitInfo.showWarning)

        StubServer.start(8910)
        MessageFetchTask(viewModel, null).invoke(this)
        assertEquals(listOf("msg-usr:'hello there'", "msg-bot:'Stand-in answer to: hello there'"), shown())
        assertEquals(false, viewModel.uiState.value.rateLimitInfo.showWarning)
    }

    @Test
    fun tenthRequestInAMinuteShowsTheLimitAndTheEleventhIsRefused() = runBlocking {
        // Nine earlier user messages timestamped 9 s down to 1 s before now (i = 0 gives now minus
        // 9000, i = 8 gives now minus 1000), all inside the last minute, so "tenth" is the tenth
        // request.
        for (i in 0 until 9) {
            database.messageDao().insert(ChatMessage(0, "earlier", 1, System.currentTimeMillis() - (9 - i) * 1000L, MessageSender.USER, "hi"))
        }
        TopicLimitNotifier(viewModel, "tenth").run()
        assertEquals(QuotaState.SESSION_LIMIT, viewModel.uiState.value.rateLimitInfo.quotaState)
        val shownBefore = shown()

        // The eleventh is refused, so the entries stay as they were after the tenth.
        TopicLimitNotifier(viewModel, "eleventh").run()
        assertEquals(shownBefore, shown())
        // Logged after the tenth (the limit is now reached) and after the refused eleventh.
        assertEquals(listOf("openai_error", "openai_error"), events.map { it.eventName })
        // The second event is the refusal; its extra param carries the limit text.
        assertEquals("Limit exceeded: 10 req/m", events[1].params["extra"])
    }
}
