package vibes

import analytics.Analytics
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsConstants
import app.di2.ErrorMessageHandler
import app.ime.Editor
import app.ime.ViewsController
import app.ime.LifecycleOwner
import app.keyboard.SearchScreen
import app.ime.Navigator
import app.ime.ToolbarButton
import app.ime.ToolbarController
import app.ime.ToolbarEventMarker
import app.ime.ViewsHandler
import app.theme.ActiveItemStyles
import app.keyboard.callbacks.SchedulerProvider
import app.vibe.VibeCapability
import app.vibe.VibeCapabilityResolver
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.adverts.NimbusFullscreenAdvert
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import search.BrowserPopupLifecycleOwner
import sectionviews.CategoryHeader
import sectionviews.TopicVibesSectionView
import themes.drawables.EmojiClickAnimator
import themes.drawables.ThemeDrawables
import app.vibes3.VibesAdapter
import app.vibes2.VibeAdapter
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * A vibes panel of the keyboard with categories and search (GIFs), a toolbar controller: shown
 * (dismiss) in the keyboard's place, it lists the categories as sections (VibesSectionsAdapter)
 * under a search field (what the keys type into it, once tapped, is searched for; until a query is
 * typed, a preview row under it lists the featured vibes: loadPreview, VibeAdapter; a tapped one
 * is sent as a result is),
 * after the recent section once a vibe was sent (isRecentVibe); a tapped category is searched for (its id is its search term), the
 * recent section lists the recent vibes, and the results, as the field can take them (toGifItems),
 * are listed after the search's sponsored one if the ad network has one (loadAd); a tapped result is sent into the field by the VibeSender, then leads the recent
 * vibes (addRecentVibe) and, for a GIF, its share is registered (registerGifShare). The panel is the
 * content of the search screen that the view provider makes (VibesSearchScreen, the searchHandler),
 * whose loading mark shows until the categories are in and which a GIF panel turns to its error
 * state while offline (GifVibesPresenter.showErrorState).
 */
abstract class VibesPresenter(
    val mainDispatcher: CoroutineDispatcher,
    val context: Context,
    val toolbar: ToolbarEventMarker,
    val editor: Editor,
    val lifecycleOwner: LifecycleOwner,
    private val panelSchedulers: SchedulerProvider,
    val navigator: Navigator,
    val errorPresenter: ErrorMessageHandler,
    val viewsHandler: ViewsHandler,
    val vibesButton: ToolbarButton,
    val styles: ThemeDrawables,
    val vibesCapabilityResolver: VibeCapabilityResolver,
    val sendVibe: VibeSender,
    val viewProvider: Provider<*>,
    val analytics: Analytics,
    val browserPopupLifecycleOwner: BrowserPopupLifecycleOwner,
    val nimbusFullscreenAdvert: NimbusFullscreenAdvert,
) : ToolbarController {

    abstract val vibeType: Vibe.Type

    /** The panel's view options. */
    abstract val searchHeader: VibeViewTypeParams

    /** What the field can take, worked out each time the panel is shown. */
    lateinit var vibeCapability: VibeCapability

    val disposables = CompositeDisposable()

    /** The sections: the recent one and the categories. */
    lateinit var sections: RecyclerView

    /** The vibes shown (VibesAdapter's grid): a search's results, or the recent vibes. */
    lateinit var results: RecyclerView

    /** The preview row (VibeAdapter) under the search field while it has the keys and no query: the featured vibes (loadPreview). */
    lateinit var preview: RecyclerView

    /** The preview row's items while the panel is shown; loadPreview's items for a closed panel are dropped. */
    var viewModel: VibesPreviewViewModel? = null

    /** The panel: the search field, the preview row, the sections and the grid (the search screen's content). */
    lateinit var panel: LinearLayout

    /** The search screen shown while the panel is (the view provider's): the panel's content, or its error state. */
    var searchHandler: SearchScreen? = null

    /** The search screen's view, shown in the keyboard's place. */
    lateinit var screenView: View

    /** While it has the focus, the keyboard shows under the panel and its keys type the query. */
    lateinit var searchField: EditText
    var searchFocused = false

    /** The search running, replaced by the next one, so a slower earlier answer is not shown. */
    private val searches = SerialDisposable()

    /** The text typed (into the search field while it has the focus; the field being edited's own text is not a query). */
    private val queryCallback: (CharSequence) -> Unit = { query -> if (searchFocused) onQueryChanged(query) }

    abstract suspend fun loadCategories(): List<Vibe>

    abstract fun searchGifs(text: CharSequence): Single<List<Vibe>>

    /** The vibes as items the field can take, numbered from [index]. */
    abstract fun toGifItems(index: Int, vibes: List<Vibe>): ArrayList<MediaItem>

    abstract fun clearList()

    /** The search's sponsored item, or null when the ad network has none. */
    open suspend fun loadAd(query: CharSequence?): AdItem? = null

    open fun subscribeNetwork() {}

    open fun checkConnection() {}

    open fun release() {
        disposables.clear()
    }

    override fun getMode(): AnalyticsConstants =
        if (vibeType.isGif()) AnalyticsConstants.GIF_PACK else AnalyticsConstants.STICKER_PACK

    /** Shows the panel (a toolbar controller's dismiss shows it). */
    override fun dismiss() {
        // A field that takes none of the panel's types gets no panel.
        vibeCapability = vibesCapabilityResolver.buildCapability(editor.editorInfo) ?: return
        vibesButton.setActive(true)
        sections = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val spanCount = context.resources.getInteger(searchHeader.spanCountResource)
        results = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = VibesAdapter(EmojiClickAnimator(), ::onVibeClicked, styles, spanCount)
        }
        // The preview row is the search header's height: its vibes, a spacing above and below.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.mocha_vibes_spacing)
        val previewAdapter = VibeAdapter(searchHeader.previewContentHeight - spacing * 2, ::onVibeClicked, styles)
        preview = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = previewAdapter
            setPadding(0, spacing, 0, spacing)
            visibility = View.GONE
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, searchHeader.previewContentHeight)
        }
        viewModel = VibesPreviewViewModel().apply { items.observeForever(previewAdapter::submitList) }
        searchField = EditText(context).apply {
            setHint(searchHeader.searchHint)
            setSingleLine()
            setOnFocusChangeListener { field, hasFocus -> onSearchFocusChanged(field, hasFocus) }
        }
        val screen = viewProvider.get() as VibesSearchScreen
        searchHandler = screen
        screenView = screen.view.binding.root
        screen.view.binding.loadingView.mochaLoading(true)
        panel = screen.view.binding.contentBinding.root.apply {
            // The panel holds the focus the window gives, so the search field has it only once tapped.
            isFocusableInTouchMode = true
            addView(searchField)
            addView(preview)
            addView(sections)
            addView(results)
        }
        viewsHandler.setContentView(screenView)
        editor.addTextTypeCallback(queryCallback)
        subscribeNetwork()
        checkConnection()
        disposables.add(
            rxSingle(mainDispatcher) { isRecentVibe(this@VibesPresenter) to loadCategories() }
                .subscribe({ (hasRecent, categories) -> showCategories(categories, hasRecent) }, errorPresenter::showError),
        )
        disposables.add(rxCompletable(mainDispatcher) { loadPreview(this@VibesPresenter) }.subscribe({}, errorPresenter::showError))
    }

    override fun reset() {
        editor.removeTextTypeCallback(queryCallback)
        releaseSearchField()
        searches.set(null)
        viewModel = null
        searchHandler = null
        release()
        viewsHandler.clearContentView()
        vibesButton.setActive(false)
    }

    /** The recently sent vibes, latest first. */
    open suspend fun loadRecent(): List<Vibe> = MochaSdk.Gifs.getRecentGifs()

    fun showCategories(categories: List<Vibe>, hasRecent: Boolean) {
        (searchHandler as? VibesSearchScreen)?.view?.binding?.loadingView?.mochaLoading(false)
        val topics = categories.map { TopicVibesSectionView(it.id, it.name) }
        sections.adapter = VibesSectionsAdapter(ActiveItemStyles(styles.themesRepo, context), listOfNotNull(CategoryHeader.takeIf { hasRecent }) + topics) { section ->
            if (section is TopicVibesSectionView) search(section.id) else showRecent()
        }
    }

    /** The search field took or lost the focus: while it has it, the keyboard's keys type into it. */
    fun onSearchFocusChanged(field: View, hasFocus: Boolean) {
        searchFocused = hasFocus
        preview.isVisible = hasFocus && searchField.text.isBlank()
        if (hasFocus) {
            (viewsHandler as ViewsController).prepareFocus()
            editor.replaceInputConnection(field)
        } else {
            editor.restoreInputConnection()
        }
    }

    /** The keys go back to the field being edited, and the panel back over the keyboard. */
    fun releaseSearchField() {
        if (!searchFocused) return
        searchFocused = false
        preview.isVisible = false
        editor.restoreInputConnection()
        viewsHandler.setContentView(screenView)
    }

    /** A typed query is searched for; an emptied one shows nothing but the preview row again. */
    fun onQueryChanged(query: CharSequence) {
        val text = query.trim()
        preview.isVisible = text.isEmpty()
        if (text.isEmpty()) {
            searches.set(null)
            showItems(emptyList())
        } else {
            search(text)
        }
    }

    fun search(query: CharSequence) {
        searches.set(
            searchGifs(query)
                .subscribeOn(panelSchedulers.io())
                .observeOn(panelSchedulers.mainThread())
                .flatMap { gifs -> rxSingle(mainDispatcher) { listOfNotNull(loadAd(query)) to toGifItems(0, gifs) } }
                .subscribe({ (ads, items) -> showItems(items, ads) }, errorPresenter::showError),
        )
    }

    fun showRecent() {
        disposables.add(
            rxSingle(mainDispatcher) { loadRecent() }
                .subscribe({ showItems(toGifItems(0, it)) }, errorPresenter::showError),
        )
    }

    /** Lists the search's sponsored vibes first, then the items. */
    fun showItems(items: List<MediaItem>, ads: List<AdItem> = emptyList()) {
        @Suppress("UNCHECKED_CAST")
        (results.adapter as ListAdapter<SearchEvent, *>).submitList(ads + items)
    }

    /** A tapped vibe of the grid: a sponsored one is sent as it is, an item also leads the recent ones. */
    fun onVibeClicked(vibe: SearchEvent) {
        when (vibe) {
            is MediaItem -> send(vibe)
            is AdItem -> {
                releaseSearchField()
                sendVibe.send(vibe.vibe)
            }
        }
    }

    fun send(item: MediaItem) {
        releaseSearchField()
        sendVibe.send(item.vibe) ?: return
        disposables.add(
            rxCompletable(mainDispatcher) {
                addRecentVibe(item)
                if (item.vibe.type.isGif()) registerGifShare(item)
            }.subscribe({}, { Log.w("VibesPresenter", "Keeping ${item.vibe.id} as recent failed", it) }),
        )
    }
}
