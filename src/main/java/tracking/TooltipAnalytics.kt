/*
 * Logs the AI text tooltip's error, impression and click events under the TooltipAnalytics tag.
 * Each method is open, so a subclass may override it.
 */
package tracking

import android.util.Log
import com.jalbedor.garmeria.data.api.models.input.Usage

/** The AI text tooltip's analytics events (written to the log). */
open class TooltipAnalytics {
    open fun openAiError(sessionId: String, extra: String) {
        Log.i("TooltipAnalytics", "openai_error extra=$extra session_id=$sessionId")
    }

    open fun logImpression(autocompleteId: String, query: String, sessionId: String, apiPrompt: String?) {
        // Only the query's length is logged, not its text, and a null prompt is written as the
        // word null.
        Log.i("TooltipAnalytics", "impression $autocompleteId chars=${query.length} prompt=$apiPrompt session_id=$sessionId")
    }

    open fun logClick(autocompleteId: String, query: String, sessionId: String, usage: Usage) {
        // Of usage, only its totalTokens count goes into the line.
        Log.i("TooltipAnalytics", "click $autocompleteId chars=${query.length} tokens=${usage.totalTokens} session_id=$sessionId")
    }
}
