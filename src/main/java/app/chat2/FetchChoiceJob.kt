/*
 * Asks the API for one choice on ioDispatcher after the rate-limit check and pruning, passing a
 * target language name only for ChoiceRequestWithExtras, and wraps any thrown failure in a Result.
 */
package app.chat2

import com.qualeren.sdk.internal.LanguageNames
import db.ChoiceMapper
import kotlinx.coroutines.withContext
import storage.LocalStorage
import tooltip.ChoiceRequest
import tooltip.ChoiceRequestWithExtras

internal suspend fun AiRequestHandler.fetchChoiceJob(request: ChoiceRequest) = withContext(ioDispatcher) {
    runCatching {
        ensureWithinRateLimit()
        rateLimiter.pruneOldRequests(System.currentTimeMillis())
        val choice = apiCaller.requestChoice(
            request.request,
            request.phrase,
            LocalStorage(context).region(),
            if (request is ChoiceRequestWithExtras) LanguageNames.LANGUAGE_NAMES[localStorage.getTargetLanguage()] as String? else null,
            topicModel.b()
        ).getOrThrow()
        // A null choice becomes an empty-text message.
        ChoiceMapper.toMessage(topicModel.b(), 1, choice?.text ?: "")
    }
}
