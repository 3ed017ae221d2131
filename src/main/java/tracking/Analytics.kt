package tracking

import android.util.Log

/** The chat's analytics events (written to the log). */
open class Analytics {
    open fun trackTextSent(charCount: Int, topicId: String?) {
        Log.i("Analytics", "openai_text_sent char_count=$charCount session_id=$topicId")
    }
}
