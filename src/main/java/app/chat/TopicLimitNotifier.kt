/*
 * After handing the text to the view model, checks the limiter once more and, if it reports the
 * per-hour, per-minute or per-second request limit, logs an "openai_error" analytics event with
 * the limit text and the topic model's session value; invoke just delegates to run.
 */
package app.chat

import app.chat2.AvailabilityResult
import app.analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class TopicLimitNotifier(val vm: GarmeRiaViewModel, val userInput: String) : suspend (CoroutineScope) -> Unit {
    // Launched by the chat field's send action (EditorActionListener) on the view model's scope.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(){
        // The limit check below runs whether or not submitText sent anything, since it returns
        // early on blank text or a reached limit.
        vm.submitText(userInput)
        val state = vm.rateLimiter.checkLimit()
        if (state in listOf<AvailabilityResult.RequestLimit>(
                AvailabilityResult.RequestLimit.PerHour,
                AvailabilityResult.RequestLimit.PerMinute,
                AvailabilityResult.RequestLimit.PerSecond
            )
        ) {
            val analytics = vm.analytics
            // This cast holds because the state matched one of the three listed values.
            val limit = state as AvailabilityResult.RequestLimit
            val sessionId = vm.repository.topicModel.b()
            // The mapping AiRequestHandler uses for the same results.
            val extra = when (limit) {
                AvailabilityResult.RequestLimit.PerSecond -> "Limit exceeded: 2 req/s"
                AvailabilityResult.RequestLimit.PerMinute -> "Limit exceeded: 10 req/m"
                AvailabilityResult.RequestLimit.PerHour -> "Limit exceeded: 50 req/h"
            }
            val event = AnalyticsEvent("openai_error", 0)
            event.putString("extra", extra)
            event.putString("session_id", sessionId)
            analytics.logEvent(event)
        }
    }
}
