package db

import messages.ChatMessage
import messages.MessageSender

/** Turns one AI answer choice into the robot's chat message of the topic. */
object ChoiceMapper {
    @JvmStatic
    fun toMessage(sessionId: String?, request: Int, text: String): ChatMessage =
        ChatMessage(0, sessionId, request, System.currentTimeMillis(), MessageSender.ROBOT, text)
}
