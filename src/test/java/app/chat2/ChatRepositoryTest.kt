/*
 * Sends messages through ChatRepository to the local StubServer under two topics. It checks that
 * fetchChoices returns the answers and that they are stored with the topic that was current when
 * they were made. The database is created inside the test and closed at its end.
 */
package app.chat2

import androidx.room.Room
import api.SearchApi
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.ResourceResolver
import storage.LocalStorage
import stubs.server.StubServer
import tracking.Analytics

/** A sent message gets the AI service's answer (the stand-in server's) and both are stored under the topic. */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {
    @Before
    fun startServer() {
        StubServer.start(8910)
    }

    @After
    fun stopServer() {
        StubServer.stop()
    }

    @Test
    fun sentMessageGetsAnswerStoredUnderItsTopic() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, GarmeRiaDatabase::class.java).build()
        val topics = TopicModel(context.getSharedPreferences("chat_test_topics", 0))
        val repository = ChatRepository(SearchApi(context), LocalStorage(context), Dispatchers.IO, database, ResourceResolver(context), topics, Analytics())
        // Captured before newTopic so that the first exchange's session id can be told apart from
        // the second's.
        val firstTopic = topics.b()

        repository.sendUserMessage("hello there").getOrThrow()
        // fetchChoices(false) gives the server's answers to the sent message; here there is
        // exactly one.
        assertEquals(listOf("Stand-in answer to: hello there"), repository.fetchChoices(false).map { it.text })

        // A new topic starts a separate conversation.
        val secondTopic = topics.newTopic()
        repository.sendUserMessage("second topic").getOrThrow()
        repository.fetchChoices(false)

        val stored = repository.loadLatestMessages().getOrThrow()
        // Only the first three returned rows are compared: the first topic's answer, then the
        // second topic's message and its answer.
        assertEquals(listOf("Stand-in answer to: hello there", "second topic", "Stand-in answer to: second topic"), stored.take(3).map { it.text })
        // Each row keeps the session id of the topic it was made under, even after newTopic
        // switched topics.
        assertEquals(listOf(firstTopic, secondTopic, secondTopic), stored.take(3).map { it.sessionId })
        database.close()
    }
}
