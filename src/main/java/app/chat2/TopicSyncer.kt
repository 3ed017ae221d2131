package app.chat2

import app.chat.ChatEntry
import app.chat.ChatFlag
import app.chat.TopicsState
import app.chat.ChatUiState
import app.chat.MessageEntry
import app.chat.TopicEntry
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import messages.ChatMessage
import messages.MessageSender
import app.common.StopReason
import logcat.logcat

/**
 * Owns the chat entry list in messagesFlow; every change goes through collectUpdates, which
 * rebuilds the entries and then emits MESSAGES_UPDATED.
 */
class TopicSyncer (
    private val messagesFlow: MutableStateFlow<ChatUiState>,
    private val flowCollector: MutableSharedFlow<ChatFlag>,
    private val topicModel: TopicModel,
    private val responseGenerator: suspend (List<ChatEntry>) -> TopicsState,
) {
    /**
     * Incremented once per collectUpdates call and stamped on every rebuilt entry, so all entries
     * of one state share the same value.
     */
    var requestCount = 0

    suspend fun addMessage(message: ChatMessage) {
        // This id is replaced when applyUpdate renumbers the whole list.
        collectUpdates(finishTopic = true) { entries ->
            entries + MessageEntry(
                entries.size,
                requestCount,
                message,
                false,
            )
        }
    }

    suspend fun replaceMessages(messages: List<ChatEntry>) {
        collectUpdates(finishTopic = true) { messages }
    }

    /** The fetched answers join the list after the entries shown. */
    suspend fun setMessages(messages: List<ChatMessage>) {
        collectUpdates(finishTopic = true) { entries ->
            entries + messages.map { MessageEntry(0, requestCount, it, false) }
        }
    }

    /** Takes the pending reply entry (the loading one) off the list. */
    suspend fun finishLoading(finishTopic: Boolean, reason: StopReason) {
        logcat { "Reply loading stopped: $reason" }
        collectUpdates(finishTopic) { entries -> entries.filterNot { it is MessageEntry && it.isLoading } }
    }

    /**
     * Besides reading, this runs an update: requestCount grows, a flag is emitted and the trailing
     * robot message gets its loading flag recomputed. The returned entry is the one read before
     * that update.
     */
    suspend fun findLastRobotMessage(): MessageEntry? {
        val lastMessage = messagesFlow.value.entries.findLast { it is MessageEntry && it.message.sender == MessageSender.ROBOT } as MessageEntry?

        if (lastMessage != null) {
            collectUpdates {
                val messageIndex = it.indexOfLast { it is MessageEntry && it.message.sender == MessageSender.ROBOT }

                if (messageIndex >= 0 && it[messageIndex] is MessageEntry) {
                    val oldMessage = it[messageIndex] as MessageEntry
                    it.toMutableList().apply {
                        set(
                            messageIndex,
                            MessageEntry(
                                messageIndex,
                                oldMessage.index,
                                oldMessage.message,
                                false,
                            )
                        )
                    }
                } else {
                    it
                }
            }

            return lastMessage
        } else {
            return null
        }
    }

    /**
     * StateFlow.update retries its lambda when the value changes concurrently, so applyUpdate and
     * responseGenerator can run more than once per call.
     */
    private suspend fun collectUpdates(
        finishTopic: Boolean = false,
        update: (List<ChatEntry>) -> List<ChatEntry>,
    ) {
        // Incremented before the update so the rebuilt entries carry the new count.
        requestCount++

        messagesFlow.update { state -> applyUpdate(state, finishTopic, update) }

        // Emitted only after the new state is set, so flag collectors read the updated entries.
        flowCollector.emit(ChatFlag.MESSAGES_UPDATED)
    }

    private suspend fun applyUpdate(
        state: ChatUiState,
        finishTopic: Boolean,
        update: (List<ChatEntry>) -> List<ChatEntry>,
    ): ChatUiState {
        // Create updated list of entries by applying the provided update lambda on the current state's entries
        val updatedList = state.entries.toMutableList().let(update).filterIsInstance<MessageEntry>()

        // Check if there is at least one user entry and no loading entries
        val singleShouldPlay =
            updatedList.any { it.message.sender == MessageSender.USER } && updatedList.none { it.isLoading }

        // Initialize a list to build the final entries with topic transitions and loading flags
        val entriesWithTopic = mutableListOf<ChatEntry>()
        var lastTopic: String? = null
        // Ids run 0, 1, 2… across topic and message entries in output order. Example: A(t1),
        // B(t1), C(t2) give A=0, B=1, topic t2=2, C=3.
        var id = 0

        // Every message is rebuilt with isLoading = false; singleShouldPlay was taken from the
        // input flags before this reset.
        updatedList.forEach { entry ->
            val currentTopic = entry.message.topicId

            // Add a topic entry when transitioning to a new topic, but only if the current entry isn't loading
            if (lastTopic != null && lastTopic != currentTopic && !entry.isLoading) {
                // No separator comes before the first message, because lastTopic starts null; the
                // separator carries the new topic's id.
                entriesWithTopic.add(
                    TopicEntry(
                        false,
                        currentTopic,
                        id++,
                        requestCount,
                    ),
                )
            }

            // Add the current entry
            entriesWithTopic.add(
                MessageEntry(
                    id++,
                    requestCount,
                    entry.message,
                    false,
                )
            )

            // Update lastTopic for the next iteration
            lastTopic = currentTopic
        }

        // Handle adding a final topic entry at the end
        if (finishTopic) {
            // An empty list adds nothing. The closing entry appears only when the last message's
            // topic differs from topicModel's current one; id is not incremented since nothing
            // follows it.
            updatedList.lastOrNull()?.let {
                // Determine if we are ending the current topic
                val lastUpdatedTopic = it.message.topicId
                if (!it.isLoading && lastUpdatedTopic != topicModel.topicId) {
                    entriesWithTopic.add(
                        TopicEntry(
                            true,
                            topicModel.topicId,
                            id,
                            requestCount,
                        )
                    )
                }
            }
        }

        // Re-create a trailing robot message with the computed loading flag
        entriesWithTopic.lastOrNull()?.let { entry ->
            if (entry is MessageEntry && entry.message.sender == MessageSender.ROBOT) {
                // When a closing TopicEntry was appended, the last entry is not a robot message
                // and this step is skipped. An entry is loading only while its message is the
                // pending reply (id Int.MIN_VALUE), so a finished reply is never marked loading.
                entriesWithTopic.remove(entry)
                entriesWithTopic.add(
                    MessageEntry(
                        entry.id,
                        requestCount,
                        entry.message,
                        false
                    )
                )
            }
        }

        // Return an updated state with the new entries and response
        return state.copy(
            entries = entriesWithTopic, response = responseGenerator(entriesWithTopic)
        )
    }
}
