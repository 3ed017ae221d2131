/*
 * Suspend callback passing each received message list unchanged to the view model's
 * onMessagesLoaded.
 */
package app.chat

import messages.ChatMessage

internal class MessageListCollector internal constructor(
    private val repository: GarmeRiaViewModel,
) : suspend (List<ChatMessage>) -> Unit {

    override suspend fun invoke(messages: List<ChatMessage>) {
        repository.onMessagesLoaded(messages)
    }
}
