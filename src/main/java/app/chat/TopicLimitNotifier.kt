package app.chat

import app.chat2.SessionLimitReached
import app.chat2.UserRequestLimit
import app.events.AnalyticsEvent

/**
 * Sends the user's text, then logs an "openai_error" analytics event when the availability check
 * afterwards reports one of the three session limits.
 */
class TopicLimitNotifier(val vm: ChatViewModel, val userInput: String) {
    suspend fun run(){
        vm.submitText(userInput)
        val state = vm.rateLimiter.checkAvailability()
        // Only the three session limits are logged; Available, NoInternet and any other state pass
        // through without an event.
        if (state in listOf<UserRequestLimit>(
                SessionLimitReached.Limit1,
                SessionLimitReached.Limit2,
                SessionLimitReached.Limit3
            )
        ) {
            val analytics = vm.analytics
            val limit = state as UserRequestLimit
            val sessionId = vm.repository.session.currentId()
            // Limit3 maps to the per-second cap, Limit2 to per-minute, Limit1 to per-hour.
            val extra = when (limit) {
                SessionLimitReached.Limit3 -> "Limit exceeded: 2 req/s"
                SessionLimitReached.Limit2 -> "Limit exceeded: 10 req/m"
                SessionLimitReached.Limit1 -> "Limit exceeded: 50 req/h"
            }
            val event = AnalyticsEvent("openai_error", 0)
            event.putString("extra", extra)
            event.putString("session_id", sessionId)
            analytics.logEvent(event)
        }
    }
}
