package app.keyboard2

import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchResultsUpdater(private val owner: SearchPresenter, private val query: CharSequence) {
    suspend fun update() {
        // runCatching also captures a CancellationException from withContext, which onFailure then
        // filters out.
        val loadResult = runCatching {
            withContext(Dispatchers.Default) { SearchQueryLoader(owner, query).load() }
        }
        loadResult.onSuccess { newItems ->
            if (newItems.isEmpty()) {
/* LEFT OUT: the shared search results list (its adapter, app.themes.drawables.ResultsAdapter, is not written); the preview row's own empty view shows below
                owner.screenView?.let { view ->
                    val styles = owner.styles
                    val drawable = styles.noResultsIcon()
                    val color = styles.currentTheme.foregroundColor
                    view.showEmptyResults(
                        drawable,
                        ColorUtils.setAlphaComponent(color, (Color.alpha(color) * 50 * 0.01F).toInt()),
                    )
                }
LEFT OUT end */
                owner.screenView?.let { view ->
                    val screen = view.screen
                    (screen.viewsHandler as app.ime.ViewsController).showOverlay(screen.backgroundContainer, true)
                    screen.contentPreviewList.visibility = View.GONE
                    screen.emptyContentPreview.visibility = View.VISIBLE
                }
                owner.screenView?.screen?.updateResults(emptyList<Any?>())
            } else {
                // The unchecked cast assumes runQuery returns a mutable list. The concatenation
                // below builds a new list and leaves it unchanged.
                val mutableResults = owner.runQuery(query) as MutableList<Any?>
                val resultCount = mutableResults.size
                // The existing query results come first and the built items follow them.
                // resultCount tells buildItems how many items already exist.
                val previousAndNewResults = mutableResults + owner.buildItems(resultCount, newItems)

                owner.screenView?.apply {
                    showPreview()
                    screen.updateResults(previousAndNewResults)
                    onResultsLoaded(previousAndNewResults)
                }
            }
        }.onFailure { error ->
            // Cancellation is expected and not reported
            if (error is CancellationException) {
                return@onFailure
            }
            owner.errorPresenter.showError(error)
        }
    }
}
