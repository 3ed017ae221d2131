/*
 * Drives AiRequestHandler end to end against the local StubServer: a rephrase and a translation
 * must come back from the server through the repository, and a request made after ten user
 * messages in the last minute must be refused. The handler, its RateLimiter and the test share one
 * in-memory Room database and one LanguagePreferences, so the rows the test inserts and the
 * request times the handler records are what the limiter sees. The anonymous TooltipAnalytics goes
 * to both the repository and the handler, and it collects every extra passed to openAiError into
 * errors for the refusal check.
 */
package app.chat2

import androidx.core.content.edit
import androidx.room.Room
import app.garmeria.repository.GarmeRiaApi
import app.garmeria.repository.GarmeRiaRepository
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import com.squareup.moshi.Moshi
import errors.RateLimitException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import messages.ChatMessage
import messages.MessageSender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.LanguagePreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import tooltip.ChoiceRequestWithExtras
import tooltip.RephraseRequest
import tracking.Analytics
import tracking.TooltipAnalytics

/** The AI text tooltip's actions on the field's text go to the AI service (the stand-in) within the chat's limits. */
@RunWith(RobolectricTestRunner::class)
class AiRequestHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test class instance for each test method, so each test gets an empty
     * database, which stopServer closes.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, GarmeRiaDatabase::class.java).build()
    private val topics = TopicModel(context.getSharedPreferences("tooltip_test_topics", 0))
    private val preferences = LanguagePreferences(context)
    private val errors = mutableListOf<String>()
    /**
     * Overrides only openAiError, so the refusal the handler reports can be compared as a list of
     * strings.
     */
    private val tooltipAnalytics = object : TooltipAnalytics() {
        override fun openAiError(sessionId: String, extra: String) {
            errors += extra
        }
    }
    // The AI text service on the stand-in server (the setting garmeria_api_base_url), as the graph's Retrofit reaches it.
    private val api = Retrofit.Builder()
        .baseUrl(context.getString(R.string.garmeria_api_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(GarmeRiaApi::class.java)
    private val handler = AiRequestHandler(
        context,
        GarmeRiaRepository(api, Analytics(), tooltipAnalytics, Moshi.Builder().build()),
        preferences,
        Dispatchers.IO,
        RateLimiter(database, context, Dispatchers.IO, preferences),
        topics,
        tooltipAnalytics,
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

    @Test
    fun rephraseAndTranslateAnswerTheFieldsText() = runBlocking {
        // getOrThrow turns a failed Result into a test failure that carries the exception.
        val rephrased = handler.fetchResponse(RephraseRequest("i has a apple")).getOrThrow()
        assertEquals("Stand-in rephrase: i has a apple", rephrased.text)
        assertEquals(topics.b(), rephrased.sessionId)
        assertEquals("Rephrase", handler.createTooltipMessage(RephraseRequest("i has a apple")).text)

        // The language picked in the tooltip goes with a translation.
        preferences.sharedPreferences.edit { putString("target_translate_language", "German") }
        // The stored language name comes back upper-cased in the expected reply.
        assertEquals("Stand-in translate (GERMAN): good morning", handler.fetchResponse(ChoiceRequestWithExtras("good morning")).getOrThrow().text)
        // Both requests count toward the limits.
        assertEquals(2, preferences.networkRequestTimes().size)
    }

    @Test
    fun requestOverTheMinuteLimitIsRefused() = runBlocking {
        for (i in 0 until 10) {
            // Ten user messages at 50, 46, ... 14 seconds ago (50 - 4i for i = 0..9), all inside
            // the last minute.
            database.messageDao().insert(ChatMessage(0, "earlier", 1, System.currentTimeMillis() - (50 - i * 4) * 1000L, MessageSender.USER, "hi"))
        }
        val refused = handler.fetchResponse(RephraseRequest("too many"))
        assertTrue(refused.exceptionOrNull() is RateLimitException)
        assertEquals(listOf("Limit exceeded: 10 req/m"), errors)
    }
}
