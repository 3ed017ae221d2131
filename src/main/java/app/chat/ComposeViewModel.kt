package app.chat

import android.content.ClipData
import android.content.ClipboardManager
import app.chat2.AiRequestHandler
import app.chat2.AvailabilityResult
import app.chat2.RateLimiter
import app.chat2.fetchChoiceJob
import app.ime.InputConnectionBridge
import app.ime.NavigationStack
import app.ime.Navigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import messages.ChatMessage
import preferences.LanguagePreferences
import tooltip.ChoiceRequest
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The AI text tooltip's view model (the state ChatPresenter shows): the action's message, then the
 * AI service's answer to the field's text, with copy, replace-field and retry.
 */
class ComposeViewModel(
    @JvmField val clipboardManager: ClipboardManager?,
    @JvmField val editor: app.ime.Editor,
    @JvmField val navigator: Navigator,
    @JvmField val tooltipRepository: AiRequestHandler,
    private val rateLimiter: RateLimiter,
    languagePreferences: LanguagePreferences,
    @JvmField val mainDispatcher: CoroutineDispatcher,
) {
    @JvmField
    val scope = CoroutineScope(mainDispatcher + SupervisorJob())

    val startContext: CoroutineContext = EmptyCoroutineContext
    val pollContext: CoroutineContext = EmptyCoroutineContext

    val state = MutableStateFlow(ChatUiState())

    /** A translation's extra: the target language the picker saved, if any. */
    val extras = TranslationExtras(languagePreferences)

    /** Shows the action's message with a pending answer under it, on start and on retry. */
    val progress = Progress()

    inner class Progress {
        fun onStart(message: ChatMessage) = show(message)

        fun onRefresh(message: ChatMessage) = show(message)

        private fun show(message: ChatMessage) {
            state.update { it.copy(entries = listOf(MessageEntry(0, 0, message, false), pendingEntry(message))) }
        }
    }

    /**
     * The answer replaces the pending entry and clears the error; a failure leaves only the action's
     * message (retry offers it again) and raises the error (the screen's error line).
     */
    suspend fun forwardChat(task: ChoiceRequest) {
        val answer = tooltipRepository.fetchChoiceJob(task)
        state.update { current ->
            val kept = current.entries.filterNot { it is MessageEntry && it.isLoading }
            answer.fold(
                { current.copy(entries = kept + MessageEntry(kept.size, kept.size, it, false), rateLimitInfo = current.rateLimitInfo.copy(showWarning = false)) },
                { current.copy(entries = kept, rateLimitInfo = current.rateLimitInfo.copy(showWarning = true)) },
            )
        }
    }

    /** A null showWarning keeps the previous flag and refreshes only the quota state. */
    suspend fun update(showWarning: Boolean?) {
        val quota = when (rateLimiter.checkLimit()) {
            AvailabilityResult.Available -> null
            AvailabilityResult.NoInternet -> QuotaState.NO_INTERNET
            is AvailabilityResult.RequestLimit -> QuotaState.SESSION_LIMIT
        }
        state.update {
            it.copy(rateLimitInfo = it.rateLimitInfo.copy(showWarning = showWarning ?: it.rateLimitInfo.showWarning, quotaState = quota))
        }
    }

    fun onCopyClicked(entry: ChatEntry) {
        val message = (entry as MessageEntry).message
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("GarmeRiaTooltip", message.text))
    }

    /** The answer replaces the whole field's text, and the tooltip's screens close. */
    fun onPasteClicked(entry: ChatEntry) {
        val text = (entry as MessageEntry).message.text
        val connection = (editor as InputConnectionBridge).ime.currentInputConnection!!
        connection.finishComposingText()
        connection.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
        connection.commitText(text, text.length)
        (navigator as NavigationStack).clear()
    }

    /** The presenter was taken down: running requests stop and the list empties. */
    fun reset() {
        scope.coroutineContext.cancelChildren()
        state.value = ChatUiState()
    }

    private fun pendingEntry(after: ChatMessage) =
        MessageEntry(1, 1, after.copy(id = Int.MIN_VALUE.toLong()), false)
}

class TranslationExtras(private val preferences: LanguagePreferences) {
    fun current(): String? = preferences.getTargetLanguage()
}
