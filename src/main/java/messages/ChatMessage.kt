package messages

/**
 * One row of the chat database's `messages` table: [sessionId] is the topic (column topic_id),
 * [request] the topic's number (column `index`).
 */
data class ChatMessage(
    @JvmField val id: Long,
    @JvmField val sessionId: String?,
    @JvmField val request: Int,
    @JvmField val timestamp: Long,
    @JvmField val sender: MessageSender,
    @JvmField val text: String,
) {
    /** The topic the message belongs to (the chat list separates topics by it). */
    @JvmField
    val topicId: String? = sessionId
}
