package app.chat

import androidx.lifecycle.ViewModel
import tracking.Analytics
import app.chat2.AvailabilityResult.Available
import app.chat2.AvailabilityResult.NoInternet
import app.chat2.ChatRepository
import app.chat2.RateLimiter
import app.chat2.TopicModel
import app.chat2.TopicSyncer
import app.chat2.clearMessages
import app.chat2.AvailabilityResult.RequestLimit
import app.common.StopReason
import app.debug.Logs
import app.logging.ChatLogger
import app.util.createMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext
import messages.ChatMessage
import messages.MessageSender

class GarmeRiaViewModel(
    @JvmField val mainDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    @JvmField val repository: ChatRepository,
    val rateLimiter: RateLimiter,
    @JvmField val analytics: Analytics,
    topicModel: TopicModel
) : ViewModel() {

    @JvmField val scope = CoroutineScope(mainDispatcher + SupervisorJob())
    @JvmField val uiState = MutableStateFlow(ChatUiState())
    @JvmField val requests = MutableSharedFlow<ChatFlag>(extraBufferCapacity = 10)
    private val topicSyncer = TopicSyncer(
        uiState,
        requests,
        topicModel
    ) {
        checkTopicsAvailable(it)
    }
    @JvmField var topicsReady = false
    private var requestInFlight = false

    /** Where the chat screen runs the view model's open and sync tasks (ChatOpenTask, ChatSyncTask). */
    @JvmField val loadContext: CoroutineContext = defaultDispatcher
    @JvmField val syncContext: CoroutineContext = defaultDispatcher

    /** The panel opens: the topic's latest stored messages are shown and prompts are allowed. */
    suspend fun openChat() {
        repository.loadLatestMessages().onSuccess { messages ->
            topicSyncer.setMessages(messages)
        }
        topicsReady = true
        refreshUiState()
    }

    /** The recompose button: the last answer is replaced by a new one to the same message. */
    suspend fun recompose() {
        val last = uiState.value.entries.lastOrNull { it is MessageEntry && it.message.sender == MessageSender.ROBOT } as MessageEntry?
            ?: return
        setRequestInFlight(true)
        repository.recomposeLatest()
            .onSuccess { messages ->
                setRequestInFlight(false)
                topicSyncer.replaceMessages(uiState.value.entries.filterNot { it is MessageEntry && it.message == last.message })
                topicSyncer.setMessages(messages)
                updateRateLimit(false)
            }
            .onFailure {
                setRequestInFlight(false)
                updateRateLimit(true)
            }
    }

    /** Clear chat, once confirmed: the topic's stored messages are deleted and the list empties. */
    suspend fun clearChat() {
        repository.clearMessages(repository.topicModel.b())
        topicSyncer.replaceMessages(emptyList())
    }

    /** The answers fetched again by the error notice's retry (MessageFetchTask) join the list, and the notice goes. */
    suspend fun onMessagesLoaded(messages: List<ChatMessage>) {
        topicSyncer.setMessages(messages)
        updateRateLimit(false)
    }

    /** The retry failed too: the error notice stays. */
    suspend fun onLoadFailed() = updateRateLimit(true)

    /** The offline / limit notice follows the limiter's state, keeping the warning flag. */
    suspend fun syncChat() {
        updateRateLimit(null)
    }

    suspend fun refreshUiState() {
        uiState.update { oldState ->
            oldState.copy(
                topicsState = checkTopicsAvailable(oldState.messages)
            )
        }
    }

    suspend fun submitText(text: String) {
        // A loading bot entry means a reply is still pending, so a second send is dropped rather
        // than queued.
        if (text.isBlank() || uiState.value.messages.any { it is BotEntry && it.isLoading }) {
            return
        }
        // NoInternet and every request limit both block sending; the quota state for the UI is set
        // only after a fetch.
        if (rateLimiter.checkLimit() != Available) {
            return
        }
        Logs.prepare()
        ChatLogger.logSendStarted()
        repository.sendUserMessage(text).onSuccess { into: ChatMessage ->
            topicSyncer.addMessage(into)
        }.onFailure {
            Logs.prepare()
            ChatLogger.logSendFailed()
            updateRateLimit(true)
            return
        }
        // The empty placeholder entry must be added before emitting, so listeners of requests see
        // the loading entry.
        setRequestInFlight(true)
        requests.emit(ChatFlag.REQUESTED)
        repository.fetchMessages()
            .onSuccess { messages ->
                setRequestInFlight(false)
                topicSyncer.setMessages(messages)
                // false clears the warning, but the quota state is still re-read after the
                // successful fetch.
                updateRateLimit(false)
            }
            .onFailure {
                Logs.prepare()
                ChatLogger.logSendFailed()
                setRequestInFlight(false)
                // true raises the warning, so a failed fetch is surfaced even when the limiter
                // reports Available.
                updateRateLimit(true)
            }
    }

    private suspend fun checkTopicsAvailable(messages: List<ChatEntry>): TopicsState =
        if (!topicsReady) {
            ChoiceResponse
        } else {
            // Until topicsReady and the repository both allow it, the state stays ChoiceResponse;
            // otherwise submission is enabled only when no bot entry is loading.
            repository.canSuggestTopics().let { canSubmitPrompt ->
                if (!canSubmitPrompt) {
                    ChoiceResponse
                } else {
                    JsonElementReader(
                        messages.none { it is BotEntry && it.isLoading }
                    )
                }
            }
        }

    suspend fun setRequestInFlight(value: Boolean) {
        if (value) {
            // Empty placeholder entry shown while the reply is pending
            topicSyncer.addMessage(createMessage("", Int.MIN_VALUE, ""))
        } else {
            topicSyncer.finishLoading(true, StopReason.FINISHED)
        }
        uiState.update { oldState ->
            oldState.copy(canSubmitText = !value)
        }
    }

    /**
     * A null showWarning keeps the previous flag and refreshes only quotaState.
     */
    suspend fun updateRateLimit(showWarning: Boolean?) {
        val rlState = when (rateLimiter.checkLimit()) {
            Available -> null
            NoInternet -> QuotaState.NO_INTERNET
            is RequestLimit -> QuotaState.SESSION_LIMIT
        }

        uiState.update { oldState ->
            oldState.copy(
                rateLimitInfo = oldState.rateLimitInfo.copy(
                    showWarning = showWarning ?: oldState.rateLimitInfo.showWarning,
                    quotaState = rlState
                )
            )
        }
    }
}

/** The bot's reply entry: a MessageEntry; the pending one is loading (its message id is Int.MIN_VALUE). */
typealias BotEntry = MessageEntry
