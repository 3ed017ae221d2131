package app.chat2

import com.qualeren.sdk.internal.LanguageNames
import db.ChoiceMapper
import kotlinx.coroutines.withContext
import requests.ChoiceRequest
import requests.ChoiceRequestWithExtras

internal suspend fun ChoiceRepository.fetchChoiceJob(request: ChoiceRequest) = withContext(ioDispatcher) {
    runCatching {
        ensureReady()
        // The fetch time is recorded before the request, so it is set even when the request then
        // fails.
        response.markFetched(System.currentTimeMillis())
        val choice = api.requestChoice(
            request.request,
            request.phrase,
            localStorage.region(),
            if (request is ChoiceRequestWithExtras) LanguageNames.names[localStorage.language()] else null,
            topicModel.b()
        ).getOrThrow()
        // Request is fixed at 1 here, unlike chat messages, which take topicModel.c().
        ChoiceMapper.toMessage(topicModel.b(), 1, choice.text)
    }
}
