/*
 * Submits the query text through the view model and logs the outcome. runCatching turns any
 * exception from submitText into a failure, so the task does not rethrow. Both branches call
 * Logs.prepare() before logging success or failure.
 */
package app.chat

import app.debug.Logs
import app.logging.ChatLogger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class QueryTask internal constructor(
    private val repository: GarmeRiaViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { repository.submitText(query) }
            .onSuccess {
                Logs.prepare()
                ChatLogger.logSendSucceeded()
            }
            .onFailure {
                Logs.prepare()
                ChatLogger.logSendFailed()
            }
    }
}
