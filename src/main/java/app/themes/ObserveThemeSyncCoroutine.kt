package app.themes

import com.qualeren.sdk.MochaSdk
import conversions.toFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Observes the SDK's sync of its keyboard themes (MochaSdk's sync status): each new state of them
 * (their count, their last sync) is kept as the repository's syncData and is an update of its themes.
 */
internal class ObserveThemeSyncCoroutine(
    private val repository: ThemeRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        toFlow(MochaSdk.syncStatusLiveData).collect { status ->
            if (status.keyboardThemes != repository.syncData) {
                repository.syncData = status.keyboardThemes
                repository.updates.emit(Unit)
            }
        }
    }
}
