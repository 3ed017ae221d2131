package app.util

import messages.ChatMessage
import messages.MessageSender

/** A robot message that is not stored, e.g. the chat's pending reply (id Int.MIN_VALUE, empty text). */
fun createMessage(text: String, id: Int, topicId: String): ChatMessage =
    ChatMessage(
        id = id.toLong(),
        sessionId = topicId,
        request = 0,
        timestamp = System.currentTimeMillis(),
        sender = MessageSender.ROBOT,
        text = text,
    )
