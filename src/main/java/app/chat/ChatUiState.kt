package app.chat

/**
 * What the chat panel shows: the list [entries] (messages with topic separators), whether a
 * prompt can go out ([response], computed from the entries by TopicSyncer; [topicsState]), whether
 * the input may send ([canSubmitText]) and the rate-limit / offline notice ([rateLimitInfo]).
 * The chat screen's Java renderer (ReferenceAdapter kind 7) and the character counter
 * (CharacterCountWatcher) read it under their own names: [messages], [errors], [sendEnabled],
 * [charCounterText], [charCounterVisible], [clearChatState].
 */
data class ChatUiState(
    val entries: List<ChatEntry> = emptyList(),
    val response: TopicsState = ChoiceResponse,
    val topicsState: TopicsState = ChoiceResponse,
    val canSubmitText: Boolean = true,
    val rateLimitInfo: RateLimitInfo = RateLimitInfo(),
    @JvmField val charCounterText: String = "",
    @JvmField val charCounterVisible: Boolean = false,
) {
    @JvmField
    val messages: List<ChatEntry> = entries

    @JvmField
    val errors: RateLimitInfo = rateLimitInfo

    /** Send is on while the input may send and the topics allow a prompt. */
    @JvmField
    val sendEnabled: Boolean = canSubmitText && (topicsState as? JsonElementReader)?.canSubmitPrompt != false

    /** "Clear chat" shows once there is a message, enabled while no reply is loading. */
    @JvmField
    val clearChatState: ChatOption =
        if (entries.isEmpty()) ChatNoneMarker.INSTANCE
        else VisibilityFlag(entries.none { it is MessageEntry && it.isLoading })

    companion object {
        /**
         * The copy CharacterCountWatcher calls: [mask] bits 0..5 keep the old messages,
         * counter visibility, counter text, clear state, errors and send flag.
         */
        @JvmStatic
        fun copy(
            state: ChatUiState,
            messages: List<ChatEntry>?,
            charCounterVisible: Boolean,
            charCounterText: String?,
            clearChatState: ChatOption?,
            errors: RateLimitInfo?,
            sendEnabled: Boolean,
            mask: Int,
        ): ChatUiState = state.copy(
            entries = if (mask and 1 != 0) state.entries else messages.orEmpty(),
            charCounterVisible = if (mask and 2 != 0) state.charCounterVisible else charCounterVisible,
            charCounterText = if (mask and 4 != 0) state.charCounterText else charCounterText.orEmpty(),
            rateLimitInfo = if (mask and 16 != 0) state.rateLimitInfo else errors ?: RateLimitInfo(),
            canSubmitText = if (mask and 32 != 0) state.canSubmitText else sendEnabled,
        )
    }
}

/** The notice under the chat: [showWarning] raises it; [quotaState] says why sending is blocked (null: it is not). */
data class RateLimitInfo(
    val showWarning: Boolean = false,
    val quotaState: QuotaState? = null,
) {
    /** The renderer's names: [type] of the block, [hasError] for the warning. */
    @JvmField
    val type: SessionLimitState? = quotaState

    @JvmField
    val hasError: Boolean = showWarning
}

enum class SessionLimitState { NO_INTERNET, SESSION_LIMIT }

typealias QuotaState = SessionLimitState

/** Whether a prompt may be sent: [ChoiceResponse] = not yet; [JsonElementReader] carries the answer. */
sealed class TopicsState

object ChoiceResponse : TopicsState()

data class JsonElementReader(val canSubmitPrompt: Boolean) : TopicsState()
