package download

import app.themes.ReportProgressCoroutine
import app.themes.ThemeRepository
import com.qualeren.sdk.KeyboardTheme
import concurrency.DelayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a theme download's progress (kind 1): each fraction is reported to the repository's
 * listener on the main thread.
 */
class DownloadProgressCollector(
    private val kind: Int,
    private val repository: ThemeRepository,
    private val theme: KeyboardTheme,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        DelayHelper.launch(MainScope(), Dispatchers.Main, ReportProgressCoroutine(repository, theme, value, null), 3)
    }
}
