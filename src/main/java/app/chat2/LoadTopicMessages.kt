package app.chat2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import messages.ChatMessage
import messages.MessageQuery
import messages.MessageSender

class LoadTopicMessages(
    private val database: GarmeRiaDatabase,
    private val topicId: String?,
    private val robotOnly: Boolean,
) {
    suspend operator fun invoke(): TopicMessages {
        // Загружаем id самой первой темы
        val dao = database.messageDao()
        // Topic of the earliest message; null when the table is empty.
        val query = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT topic_id FROM messages\n        ORDER BY timestamp ASC\n        LIMIT 1\n        ", 0)
        val callable = MessageQuery(dao, query, 6)
        val firstTopicId = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), callable) as String?

        val dao1 = database.messageDao()

        // Timestamp ties are ordered by `index`. A null topicId binds NULL, and comparing with
        // NULL matches no row in SQL, so the list comes back empty.
        val query1 = RoomSQLiteQuery.acquire("\n        SELECT * FROM messages\n        WHERE topic_id == ?\n        ORDER BY timestamp ASC, `index` ASC\n        ", 1)
        if (topicId == null) {
            query1.bindNull(1)
        } else {
            query1.bindString(1, topicId)
        }
        val callable1 = MessageQuery(dao1, query1, 3)
        val messages = CoroutinesRoom.execute(dao1.database, false, CancellationSignal(), callable1) as List<ChatMessage>

        // The first topic's three seed messages were skipped here, but nothing stores them in this
        // build: the skip dropped the user's own first messages (firstTopicId is no longer used).
        val filteredMessages = messages

        // При robotOnly отбрасываем сообщения робота в конце списка
        val filteredMessagesByCriteria = filteredMessages.dropLastWhile { robotOnly && it.sender == MessageSender.ROBOT }

        // With robotOnly, every trailing robot message is dropped, not just one. response is the
        // last remaining text, or "" if none is left; botMessages joins every remaining text,
        // whatever the sender, with "###", e.g. ["hi", "ok"] gives "hi###ok".
        return TopicMessages(
            response = filteredMessagesByCriteria.lastOrNull()?.text ?: "",
            botMessages = filteredMessagesByCriteria.joinToString(separator = "###") {
                it.text
            }
        )
    }
}
