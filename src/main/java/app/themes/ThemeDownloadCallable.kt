package app.themes

import kotlinx.coroutines.CoroutineScope
import theme.DownloadableTheme
import kotlin.coroutines.Continuation

/**
 * The SDK's themes not yet downloaded, as the repository lists them.
 */
class ThemeDownloadCallable(
    private val repository: ThemeRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> List<DownloadableTheme> {
    override suspend fun invoke(scope: CoroutineScope): List<DownloadableTheme> = repository.collectNewThemes()
}
