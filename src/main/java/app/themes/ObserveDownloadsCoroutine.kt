package app.themes

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Observes the downloaded themes: each change of the themes table (a download stored) is an update
 * of the repository's themes.
 */
internal class ObserveDownloadsCoroutine(
    private val repository: ThemeRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.database.invalidationTracker.createFlow("themes", emitInitialState = false).collect {
            repository.updates.emit(Unit)
        }
    }
}
