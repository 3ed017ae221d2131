/*
 * Sends a tooltip action to the AI service and turns the answer into a chat message, but only
 * after a rate-limit gate. fetchResponse runs on the IO dispatcher and first asks RateLimiter
 * whether a limit has been reached. It then records the current time as a request, and only after
 * that calls the service. Every thrown error is wrapped into a failed Result. createTooltipMessage
 * builds the local message that shows the picked action in the chat.
 */
package app.chat2

import android.content.Context
import com.qualeren.sdk.internal.LanguageNames
import app.garmeria.repository.GarmeRiaRepository
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import errors.RateLimitException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import messages.ChatMessage
import preferences.LanguagePreferences
import tooltip.ChoiceRequest
import tooltip.ChoiceRequestWithExtras
import tooltip.RephraseRequest
import tooltip.SpellcheckRequest
import tracking.TooltipAnalytics
import db.ChoiceMapper
import storage.LocalStorage

class AiRequestHandler(
    internal val context: Context,
    internal val apiCaller: GarmeRiaRepository,
    internal val localStorage: LanguagePreferences,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val rateLimiter: RateLimiter,
    internal val topicModel: TopicModel,
    private val analytics: TooltipAnalytics,
) {
    /**
     * Throws RateLimitException only for the three RequestLimit results, after logging an
     * analytics error for the current topic with the matching limit text. NoInternet and Available
     * return normally, so an offline state is not stopped here. The cast in the when holds because
     * the list check lets only RequestLimit values through.
     */
    internal suspend fun ensureWithinRateLimit() {
        val availabilityCheck = rateLimiter.checkLimit()

        if (availabilityCheck in listOf(
                AvailabilityResult.RequestLimit.PerHour,
                AvailabilityResult.RequestLimit.PerMinute,
                AvailabilityResult.RequestLimit.PerSecond,
            )
        ) {
            analytics.openAiError(
                sessionId = topicModel.topicId,
                extra = when (availabilityCheck as AvailabilityResult.RequestLimit) {
                    AvailabilityResult.RequestLimit.PerHour -> {
                        "Limit exceeded: 50 req/h"
                    }

                    AvailabilityResult.RequestLimit.PerMinute -> {
                        "Limit exceeded: 10 req/m"
                    }

                    AvailabilityResult.RequestLimit.PerSecond -> {
                        "Limit exceeded: 2 req/s"
                    }
                }
            )

            throw RateLimitException("Rate limit exceeded: $availabilityCheck")
        }
    }

    /**
     * The limit check comes before pruneOldRequests, so a rejected call is never recorded. An
     * accepted call is counted from now on, even if the service call later fails. Any exception
     * from the check, the service or getOrThrow ends up as Result.failure.
     */
    suspend fun fetchResponse(request: ChoiceRequest): Result<ChatMessage> = withContext(ioDispatcher) {
            runCatching {
                ensureWithinRateLimit()
                rateLimiter.pruneOldRequests(System.currentTimeMillis())

                when (request) {
                    is ChoiceRequestWithExtras -> apiCaller.tapResponse(request)

                    is SpellcheckRequest -> apiCaller.tapResponse(request)

                    is RephraseRequest -> apiCaller.tapResponse(request)
                }
            }
        }

    /**
     * Sends the field's text with the action to the AI service (the region as model tag, the key of
     * the picked target language, e.g. GERMAN for German, as a translation's extra) and gives its
     * answer as the topic's robot message.
     */
    private suspend fun GarmeRiaRepository.tapResponse(request: ChoiceRequest): ChatMessage {
        // The target language name is sent only for ChoiceRequestWithExtras, and other requests
        // pass null. getOrThrow rethrows a failed service result so that the caller's runCatching
        // reports it. A null choice gives an empty message text.
        val choice = requestChoice(
            request.request,
            request.phrase,
            LocalStorage(context).region(),
            if (request is ChoiceRequestWithExtras) LanguageNames.LANGUAGE_NAMES[localStorage.getTargetLanguage()] as String? else null,
            topicModel.b(),
        ).getOrThrow()
        return ChoiceMapper.toMessage(topicModel.b(), 1, choice?.text ?: "")
    }

    /**
     * Spellcheck and rephrase take their text from string resources, while a
     * ChoiceRequestWithExtras gets an empty text; the message is tied to topicModel.topicId.
     */
    fun createTooltipMessage(tooltipTask: ChoiceRequest): ChatMessage =
        ChoiceMapper.toMessage(
            sessionId = topicModel.topicId,
            request = 0,
            text = when (tooltipTask) {
                is ChoiceRequestWithExtras -> ""

                is SpellcheckRequest -> context.getString(R.string.spellcheck_action_message)

                is RephraseRequest -> context.getString(R.string.rephrase_action_message)
            }
        )
}
