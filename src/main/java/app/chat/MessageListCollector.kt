package app.chat

/**
 * Forwards each message list to the repository unchanged; an empty list is passed through as well.
 */
internal class MessageListCollector internal constructor(
    private val repository: ChatRepository,
) : suspend (List<TmAdapter.ChatPair>) -> Unit {

    override suspend fun invoke(messages: List<TmAdapter.ChatPair>) {
        repository.onMessages(messages)
    }
}
