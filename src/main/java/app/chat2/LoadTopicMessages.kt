package app.chat2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import dependencies.SearchDependencies
import messages.ChatMessage
import messages.MessageQuery
import messages.MessageSender

class LoadTopicMessages(
    private val database: SearchDependencies,
    private val topicId: String?,
    private val robotOnly: Boolean,
) {
    suspend operator fun invoke(): TopicMessages {
        // Загружаем id самой первой темы
        val dao = database.garmeRiaDatabase.messageDao()
        // Topic of the earliest message; null when the table is empty.
        val query = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT topic_id FROM messages\n        ORDER BY timestamp ASC\n        LIMIT 1\n        ", 0)
        val callable = MessageQuery(dao, query, 6)
        val firstTopicId = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), callable) as String?

        val dao1 = database.garmeRiaDatabase.messageDao()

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

        // Для самой первой темы пропускаем первые три сообщения
        val filteredMessages = (if (topicId == firstTopicId) messages.drop(3) else messages)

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
