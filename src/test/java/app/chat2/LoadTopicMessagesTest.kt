package app.chat2

import androidx.room.Room
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import kotlinx.coroutines.runBlocking
import messages.ChatMessage
import messages.MessageSender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Topics: the AI prompt of a topic (ChatRepository.fetchChoices through PromptBuilder) is that
 * topic's messages, oldest first, joined by "###"; a recompose leaves the trailing answers out.
 */
@RunWith(RobolectricTestRunner::class)
class LoadTopicMessagesTest {
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GarmeRiaDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    private fun store(topic: String, time: Long, sender: MessageSender, text: String) {
        database.messageDao().insert(ChatMessage(0, topic, 1, time, sender, text))
    }

    @Test
    fun aTopicsPromptHoldsOnlyItsOwnMessagesAndARecomposeLeavesTheAnswersOut() = runBlocking {
        // The first (oldest) topic's messages are all sent: none are taken for seed messages.
        store("first", 1, MessageSender.USER, "one")
        store("first", 2, MessageSender.ROBOT, "answer one")
        store("second", 3, MessageSender.USER, "other topic")
        store("first", 4, MessageSender.USER, "two")
        store("first", 5, MessageSender.ROBOT, "answer two")
        store("first", 6, MessageSender.ROBOT, "answer two again")

        assertEquals(TopicMessages("answer two again", "one###answer one###two###answer two###answer two again"),
            LoadTopicMessages(database, "first", false)())
        // Every trailing answer goes for a recompose; the last message left is the user's.
        assertEquals(TopicMessages("two", "one###answer one###two"), LoadTopicMessages(database, "first", true)())
        assertEquals(TopicMessages("other topic", "other topic"), LoadTopicMessages(database, "second", true)())
        // No topic, or a topic of answers only when recomposing, gives an empty prompt.
        assertEquals(TopicMessages("", ""), LoadTopicMessages(database, null, false)())
        store("third", 7, MessageSender.ROBOT, "orphan answer")
        assertEquals(TopicMessages("", ""), LoadTopicMessages(database, "third", true)())
    }
}
