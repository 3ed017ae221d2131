package app.themes

import kotlinx.coroutines.CoroutineScope
import theme.BuiltInTheme
import kotlin.coroutines.Continuation

/**
 * The downloaded themes, as the repository loads them from the themes table.
 */
class ThemeListCallable(
    private val repository: ThemeRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> List<BuiltInTheme> {
    override suspend fun invoke(scope: CoroutineScope): List<BuiltInTheme> = repository.downloadedThemes()
}
