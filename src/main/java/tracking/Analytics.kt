package tracking

import android.util.Log
import app.analytics2.AnalyticsEvent

/** The chat's analytics events (written to the log). */
open class Analytics {
    open fun trackTextSent(charCount: Int, topicId: String?) {
        Log.i("Analytics", "openai_text_sent char_count=$charCount session_id=$topicId")
    }

    open fun logEvent(event: AnalyticsEvent) {
        Log.i("Analytics", "${event.eventName} ${event.params}")
    }
}
