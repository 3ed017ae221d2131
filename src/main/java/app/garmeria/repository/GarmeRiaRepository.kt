/*
 * Requests completions from the API for free text and for autocomplete suggestions, and records
 * analytics for each outcome. Both request methods wrap their work in runCatching, so callers get
 * a Result instead of an exception, and every failure goes to reportError before the Result is
 * returned. Text responses are logged through logTextReceived before their choices are sorted.
 * Autocomplete logs an impression before the call and a click with token usage after it.
 */
package app.garmeria.repository

import app.analytics2.AnalyticsEvent
import com.squareup.moshi.Moshi
import tracking.Analytics
import tracking.TooltipAnalytics
import com.jalbedor.garmeria.data.api.models.input.Error
import com.jalbedor.garmeria.data.api.models.input.Result
import com.jalbedor.garmeria.data.api.models.output.Params
import com.jalbedor.garmeria.data.api.models.output.GarmeRiaPromptBody
import retrofit2.HttpException

class GarmeRiaRepository(
    val api: GarmeRiaApi,
    val analytics: Analytics,
    val tooltipAnalytics: TooltipAnalytics,
    val moshi: Moshi,
) {

    fun reportError(sessionId: String, throwable: Throwable) {
        // Any failure while extracting, such as a throwable that is not an HttpException, no
        // response or body, or unparsable JSON, ends as null, and the fallback message is logged
        // instead.
        val errorMessage = try {
            (throwable as HttpException)
                .response()
                ?.errorBody()
                ?.source()
                ?.let {
                    // The body is parsed as Error JSON and only error.message is kept; a body
                    // without that field also yields the fallback.
                    moshi
                        .adapter(Error::class.java)
                        .fromJson(it)
                        ?.error
                        ?.message
                }
        } catch (e: Throwable) {
            null
        } ?: "an error occurred"

        analytics.logEvent(AnalyticsEvent("openai_error", 0).apply {
            putString("extra", errorMessage)
            putString("session_id", sessionId)
        })
    }

    /**
     * Logs the length of the best choice and the token usage.
     */
    fun logTextReceived(result: Result, sessionId: String) {
        // Only the highest-probability choice is measured. With probabilities 0.2 and 0.7 the
        // length of the 0.7 choice is counted, and with no choices or a null value charCount is 0.
        val charCount = result.choices.maxByOrNull { it.probability }?.value?.length ?: 0
        val usage = result.usage

        analytics.logEvent(AnalyticsEvent("openai_text_received", 0).apply {
            putInt(charCount, "char_count")
            putString(
                "extra",
                String.format("%d#%d#%d", usage.promptTokens, usage.completionTokens, usage.totalTokens)
            )
            putString("session_id", sessionId)
        })
    }

    suspend fun requestText(
        prompt: String,
        modelTag: String,
        sessionId: String,
        isCommandMode: Boolean
    ) =
        runCatching {
            val body = GarmeRiaPromptBody(
                prompt = prompt,
                isCommandModel = isCommandMode
            )
            // Logging sees the choices as returned; the list handed back is ordered highest
            // probability first.
            api.getCompletion(modelTag, body)
                .result
                .also { logTextReceived(it, sessionId) }
                .choices
                .sortedByDescending { it.probability }
        }
            .onFailure { reportError(sessionId, it) }

    suspend fun requestChoice(
        autocompleteId: String,
        query: String,
        modelTag: String,
        apiPrompt: String?,
        sessionId: String
    ) =
        runCatching {
            // The impression is logged before the network call, so it is recorded even when the
            // request fails, while the click is logged only after a response arrives.
            tooltipAnalytics.logImpression(autocompleteId, query, sessionId, apiPrompt)
            // With a null apiPrompt the body is sent without params.
            val params = apiPrompt?.let { Params(it) }
            val body = GarmeRiaPromptBody(params = params, prompt = query)
            val response = api.getAutocompletion(autocompleteId, modelTag, body)
            tooltipAnalytics.logClick(autocompleteId, query, sessionId, response.result.usage)
            // Only the first choice is returned, so a successful Result can still hold null when
            // there are no choices.
            response.result.choices.firstOrNull()
        }
            .onFailure { reportError(sessionId, it) }
}
