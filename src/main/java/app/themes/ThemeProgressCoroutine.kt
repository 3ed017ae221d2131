package app.themes

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.CompletableDeferred
import theme.DownloadableTheme
import theme.ThemeDownloader
import kotlin.coroutines.Continuation

/**
 * Downloads one listed theme through the repository and sends its states (Downloading with the
 * progress, then Success or Error) until it ends; an already stored theme ends at once with
 * Success. A failed download ends the stream with its error.
 */
internal class ThemeProgressCoroutine(
    private val repository: ThemeRepository,
    private val theme: DownloadableTheme,
    private val downloader: ThemeDownloader,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (ProducerScope<ThemeState>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<ThemeState>) {
        if (repository.loadTheme(theme.id) != null) {
            scope.send(SuccessState(theme.id))
            return
        }
        val end = CompletableDeferred<ThemeState>()
        repository.syncJob = { state ->
            if (state.id == theme.id) {
                if (state is DownloadingState) scope.trySend(state) else end.complete(state)
            }
        }
        val sdkTheme = MochaSdk.KeyboardThemes.getKeyboardTheme(theme.id)
            ?: throw MochaSdkException("Cannot get theme: " + theme.id)
        val last = try {
            repository.downloadTheme(sdkTheme)
            end.await()
        } finally {
            downloader.connection?.disconnect()
        }
        scope.send(last)
        if (last is ErrorState) throw last.exception
    }
}
