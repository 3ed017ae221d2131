package messages

/**
 * One row of the chat database's `messages` table: [sessionId] is the topic (column topic_id),
 * [request] the topic's number (column `index`).
 */
data class ChatMessage(
    val id: Long,
    val sessionId: String?,
    val request: Int,
    val timestamp: Long,
    val sender: MessageSender,
    val text: String,
)
