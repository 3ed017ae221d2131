package app.chat

/**
 * What the chat panel shows: the list [entries] (messages with topic separators), whether a
 * prompt can go out ([response], computed from the entries by TopicSyncer; [topicsState]), whether
 * the input may send ([canSubmitText]) and the rate-limit / offline notice ([rateLimitInfo]).
 */
data class ChatUiState(
    val entries: List<ChatEntry> = emptyList(),
    val response: TopicsState = ChoiceResponse,
    val topicsState: TopicsState = ChoiceResponse,
    val canSubmitText: Boolean = true,
    val rateLimitInfo: RateLimitInfo = RateLimitInfo(),
) {
    val messages: List<ChatEntry>
        get() = entries
}

/** The notice under the chat: [showWarning] raises it; [quotaState] says why sending is blocked (null: it is not). */
data class RateLimitInfo(
    val showWarning: Boolean = false,
    val quotaState: QuotaState? = null,
)

enum class QuotaState { NO_INTERNET, SESSION_LIMIT }

/** Whether a prompt may be sent: [ChoiceResponse] = not yet; [JsonElementReader] carries the answer. */
sealed class TopicsState

object ChoiceResponse : TopicsState()

data class JsonElementReader(val canSubmitPrompt: Boolean) : TopicsState()
