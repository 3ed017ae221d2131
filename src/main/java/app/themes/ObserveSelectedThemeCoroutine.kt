package app.themes

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Observes the repository's updates on the main thread and tells each to its update listeners (the
 * keyboard, restyled with the selected theme; an open list of themes).
 */
internal class ObserveSelectedThemeCoroutine(
    private val repository: ThemeRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.updates.collect {
            repository.listeners.toList().forEach { it() }
        }
    }
}
