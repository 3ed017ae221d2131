package app.keyboard2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.databinding.SearchViewBinding
import app.ime.Editor
import app.ime.ViewsHandler
import app.keyboard.callbacks.LongClickHandler
import app.layout.adjustHeight
/* LEFT OUT: results provider and search results adapter: the emoji screen shows its results in its own grid
import app.searchresults.ResultsProvider
LEFT OUT end */
import app.theme.BackgroundStyles
/* LEFT OUT: results provider and search results adapter: the emoji screen shows its results in its own grid
import app.themes.drawables.ResultsAdapter
LEFT OUT end */
import themes.drawables.ThemeDrawables
import app.util.isSearchEnabled
import com.redraw.keyboard.theme.free2017goldkeyboard.R

abstract class SearchScreen(
    @JvmField val context: Context,
    val viewsHandler: ViewsHandler,
    val editor: Editor,
    @JvmField val styles: ThemeDrawables,
    private val backgroundStyles: BackgroundStyles,
    private val handler: Handler,
    private val longClickHandler: LongClickHandler,
) {
    val binding: SearchViewBinding by lazy { SearchViewBinding.inflate(LayoutInflater.from(context)) }
    val backgroundContainer: FrameLayout by lazy { FrameLayout(context) }
/* LEFT OUT: results provider and search results adapter: the emoji screen shows its results in its own grid
    private val searchResultsAdapter: ResultsAdapter by lazy { ResultsAdapter() }
LEFT OUT end */
    private val searchLayoutManager: RecyclerView.LayoutManager by lazy { LinearLayoutManager(context) }
    lateinit var emptyContentPreview: LinearLayout
    lateinit var contentPreviewList: RecyclerView
    var listener: ListAdapter<*, *>? = null
    var layoutManager: RecyclerView.LayoutManager? = null

    @get:StringRes
    abstract val hintResId: Int
    abstract val expandedHeight: Int
/* LEFT OUT: results provider, adapters of toolbar buttons and the header: nothing in the build reads them
    abstract val resultsProvider: ResultsProvider
    abstract fun createAdapter(button: Button2): RecyclerView.Adapter<*>
    abstract val headerText: () -> Unit
LEFT OUT end */
/* LEFT OUT: the long-press search: LongClickHandler.attach and androidx.activity.z_2 kind 29 are not written, and nothing reaches it
    abstract val searchText: () -> Unit
LEFT OUT end */
    /** The search field's back button: it leaves the search (shown while the field has the keys). */
    abstract val backAction: () -> Unit
    /** Height of the content preview row under the search field. */
    abstract val previewHeight: Int
    @get:StringRes
    abstract val searchHint: Int
    abstract fun scrollToSection(position: Int)
    abstract fun setSections(sections: List<*>)
    abstract fun setupBottomBar()
/* LEFT OUT: nothing calls onHeightChanged
    abstract fun onHeightChanged(height: Int)
LEFT OUT end */

    /**
     * Results are applied immediately only when the list has a nonzero size. Otherwise they are
     * posted to the handler so they run after a layout pass.
     */
    fun showResultsWhenLaidOut(results: List<*>) {
        val runnable = Runnable { showResults(results) }
        if (binding.vibes.height > 0 && binding.vibes.width > 0) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }

    abstract fun showResults(results: List<*>)
    abstract fun updateResults(results: List<*>)
    /** The content preview row shows these items. */
    abstract fun setPreviewItems(items: List<*>)
    /** The adapter of the content preview row, for the kind of content it shows. */
    abstract fun createPreviewAdapter(mode: ContentMode): RecyclerView.Adapter<*>
    abstract fun resetSearch()
    /**
     * This stores the listener and layoutManager, then resets the search and installs binding.root
     * as the content view. The height adjustment uses the keyboard height read before
     * setContentView.
     */
    fun bind(listener: ListAdapter<*, *>, layoutManager: RecyclerView.LayoutManager) {
        with(binding) {
            // The search field and search view are shown only when search is enabled. The back and
            // clear buttons always start hidden.
            searchFieldBox.setVisibility(if (context.isSearchEnabled()) View.VISIBLE else View.GONE)
            searchBackButton.setVisibility(View.GONE)
            search.setVisibility(if (context.isSearchEnabled()) View.VISIBLE else View.GONE)
            searchClear.setVisibility(View.GONE)
        }
        this.listener = listener
        this.layoutManager = layoutManager

        binding.search.setHint(hintResId)
        binding.searchBackButton.setOnClickListener { backAction() }
/* LEFT OUT: the long-press search: LongClickHandler.attach and androidx.activity.z_2 kind 29 are not written, and nothing reaches it
        longClickHandler.attach(binding.vibes, searchText)
LEFT OUT end */

        resetSearch()
        // The keyboard height is captured before the content view is replaced. That value is then
        // used both to adjust the height and to set the max expand height.
        val keyboardHeight = viewsHandler.collapsedHeight
        viewsHandler.setContentView(binding.root)
        adjustHeight(viewsHandler, keyboardHeight)

        // The list can expand up to expandedHeight above the keyboard's own height.
        binding.vibes.maxExpandHeight = expandedHeight + keyboardHeight

        with(binding) {
            // Set the drag handle color, a semi-transparent version of the main adaptive foreground color
            val foregroundColor = styles.currentTheme().mainColorForegroundColor
            val dragHandleColor =
                ColorUtils.setAlphaComponent(foregroundColor, (Color.alpha(foregroundColor) * 30 * 0.01F).toInt())
            dragHandle.background = ContextCompat
                .getDrawable(
                    styles.context,
                    R.drawable.mocha_screen_drag_bar
                )!!
                .mutate()
                .apply {
                    // A fully transparent color (0) skips tinting, so the drawable keeps its own
                    // colors.
                    if (dragHandleColor != Color.TRANSPARENT) {
                        setTint(dragHandleColor)
                    }
                }

            // Set the background color
            root.background = backgroundStyles.backgroundDrawable()

            // Styling the search field
            searchFieldBox.background = ContextCompat
                .getDrawable(
                    styles.context,
                    R.drawable.mocha_vibes_search_field
                )!!
                .apply {
                    setTint(Color.WHITE)
                }
            search.setTextColor(Color.BLACK)
            search.setHintTextColor(Color.BLACK)

            // Styling the clear button
            searchClear.setImageDrawable(
                ContextCompat
                    .getDrawable(
                        styles.context,
                        R.drawable.mocha_vibes_search_clear
                    )!!.apply {
                        // The clear icon is tinted only when the theme's icon color isn't fully
                        // transparent.
                        if (styles.currentTheme().mainElementsColor != Color.TRANSPARENT) {
                            setTint(
                                styles.currentTheme().mainElementsColor
                            )
                        }
                    }
            )
            backgroundContainer.background = styles.backgroundStyles.backgroundDrawable()
        }
    }

/* LEFT OUT: the shared search results list; the emoji screen shows its results in its own grid
    /**
     * This wires the shared adapter and layout manager into the list and sets the empty-state
     * icon, message and color. The touch listener is removed.
     */
    fun setupSearchResults(
        emptyResultsDrawable: Drawable?,
        emptyResultsColor: Int,
    ) {
        binding.vibes.apply {
            adapter = searchResultsAdapter
            setLayoutManager(searchLayoutManager)
            searchResultsAdapter.apply {
                emptyIcon = emptyResultsDrawable
                emptyMessageResId = R.string.mocha_vibes_search_no_results
                emptyTextColor = emptyResultsColor
            }
            q0()
            setOnTouchListener(null)
        }
    }
LEFT OUT end */

    companion object {
        /**
         * Nothing scrolls when the position already lies within the completely visible range. When
         * no item is completely visible, both bounds are -1 and any real position counts as not
         * visible.
         */
        @JvmStatic
        fun scrollIntoViewIfNeeded(position: Int, view: RecyclerView) {
            // This cast assumes the view uses a LinearLayoutManager.
            val layoutManager = view.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val isItemVisible = position in firstVisibleItemPosition..lastVisibleItemPosition
            if (!isItemVisible) {
                view.smoothScrollToPosition(position)
            }
        }

    }
}
