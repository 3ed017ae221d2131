package app.chat2

import android.content.Context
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
import db.SubtypeChecker

class AiRequestHandler(
    private val context: Context,
    private val apiCaller: GarmeRiaRepository,
    private val localStorage: LanguagePreferences,
    private val ioDispatcher: CoroutineDispatcher,
    private val rateLimiter: RateLimiter,
    private val topicModel: TopicModel,
    private val analytics: TooltipAnalytics,
) {
    /**
     * Only the three RequestLimit results throw; NoInternet and Available pass through. The breach
     * is logged with the current topic id before throwing.
     */
    private suspend fun ensureWithinRateLimit() {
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
     * Runs on ioDispatcher; a rate-limit breach or API failure comes back as Result.failure
     * instead of being thrown.
     */
    suspend fun fetchResponse(request: ChoiceRequest): Result<ChoiceResponse> = withContext(ioDispatcher) {
            runCatching {
                ensureWithinRateLimit()

                // Each branch smart-casts the request so the matching tapResponse overload is
                // chosen; a new ChoiceRequest subtype needs its own branch.
                when (request) {
                    is ChoiceRequestWithExtras -> apiCaller.tapResponse(request)

                    is SpellcheckRequest -> apiCaller.tapResponse(request)

                    is RephraseRequest -> apiCaller.tapResponse(request)
                }
            }
        }

    /**
     * Always id 0 in the current topic; ChoiceRequestWithExtras gets empty content, the other two
     * a localized action text.
     */
    fun createTooltipMessage(tooltipTask: ChoiceRequest): ChatMessage =
        SubtypeChecker.createTextMessage(
            topicId = topicModel.topicId,
            id = 0,
            content = when (tooltipTask) {
                is ChoiceRequestWithExtras -> ""

                is SpellcheckRequest -> context.getString(R.string.spellcheck_action_message)

                is RephraseRequest -> context.getString(R.string.rephrase_action_message)
            }
        )
}
