/*
 * Exercises ChatRepository's recompose and clear paths against the local StubServer, with an
 * in-memory database and a TopicModel on its own preferences file. A recompose must replace the
 * latest answer instead of adding a second one, and clearing by topic must leave
 * loadLatestMessages empty.
 */
package app.chat2

import androidx.room.Room
import api.SearchApi
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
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
import resources.ResourceResolver
import storage.LocalStorage
import stubs.server.StubServer
import tracking.Analytics

/** Recompose (retry) replaces the last answer with a new one; clearing a topic removes its messages. */
@RunWith(RobolectricTestRunner::class)
class ChatRecomposeTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, GarmeRiaDatabase::class.java).build()
    private val topics = TopicModel(context.getSharedPreferences("chat_recompose_test_topics", 0))
    private val repository = ChatRepository(SearchApi(context), LocalStorage(context), Dispatchers.IO, database, ResourceResolver(context), topics, Analytics())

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
    fun recomposeReplacesTheAnswerAndClearEmptiesTheTopic() = runBlocking {
        // With nothing stored there is no answer to redo, so the Result is a failure and no
        // exception is thrown.
        assertTrue(repository.recomposeLatest().isFailure)

        repository.sendUserMessage("hello there").getOrThrow()
        repository.fetchMessages().getOrThrow()
        repository.recomposeLatest().getOrThrow()
        // There are two texts, not three: the first answer is gone, and the redone one, marked by
        // the server with "(again)", takes its place.
        assertEquals(listOf("hello there", "Stand-in answer (again) to: hello there"), repository.loadLatestMessages().getOrThrow().map { it.text })

        repository.clearMessages(topics.b())
        assertEquals(emptyList<String>(), repository.loadLatestMessages().getOrThrow().map { it.text })
    }
}
