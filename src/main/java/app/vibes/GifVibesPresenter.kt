package app.vibes

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.adverts.NimbusFullscreenAdvert
import com.redraw.keyboard.theme.free2017goldkeyboard.R
/* LEFT OUT: app.ui's bottomInset is missing: the spacing dimension stands in below
import app.ui.bottomInset
LEFT OUT end */
import app.ui.drawable
import analytics.Analytics
/* LEFT OUT: db.PreviewState is not written: nothing resets the GIF panel's preview through its search screen yet
import db.PreviewState
LEFT OUT end */
import app.home.nav.ItemSpacingDecoration
import app.keyboard.SearchScreen
import app.keyboard.callbacks.SchedulerProvider
import app.network.NetworkObserver
import app.di2.ErrorMessageHandler
import app.ime.Editor
import app.ime.LifecycleOwner
import app.ime.Navigator
import app.ime.ToolbarEventMarker
import app.ime.ViewsHandler
import search.BrowserPopupLifecycleOwner
import themes.drawables.ThemeDrawables
import vibes.AdItem
import vibes.ErrorItemDecoration
import vibes.MediaItem
import vibes.VibeViewTypeParams
import vibes.VibeSender
import vibes.VibesPresenter
import vibes.VibesSearchScreen
import vibes.parseMediaFormat
import app.vibe.VibeCapability
import app.vibe.VibeCapabilityResolver
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

/**
 * GIF-specific [VibesPresenter]: sources the search header (Tenor mark tinted
 * with the active theme) and the Mocha SDK GIF endpoints.
 *
 * The Tenor attribution mark is tinted with the theme logo tint unless that
 * tint is [android.graphics.Color.TRANSPARENT].
 */
class GifVibesPresenter(
  mainDispatcher: CoroutineDispatcher,
  context: Context,
  toolbar: ToolbarEventMarker,
  editor: Editor,
  lifecycleOwner: LifecycleOwner,
  private val schedulers: SchedulerProvider,
  navigator: Navigator,
  errorPresenter: ErrorMessageHandler,
  viewsHandler: ViewsHandler,
  vibesButton: MochaSdkQuickLinksCompanion,
  styles: ThemeDrawables,
  vibesCapabilityResolver: VibeCapabilityResolver,
  sendVibe: VibeSender,
  viewProvider: Provider<*>,
  private val networkObserver: NetworkObserver,
  analytics: Analytics,
  browserPopupLifecycleOwner: BrowserPopupLifecycleOwner,
  nimbusFullscreenAdvert: NimbusFullscreenAdvert,
) : VibesPresenter(
  mainDispatcher,
  context,
  toolbar,
  editor,
  lifecycleOwner,
  schedulers,
  navigator,
  errorPresenter,
  viewsHandler,
  vibesButton,
  styles,
  vibesCapabilityResolver,
  sendVibe,
  viewProvider,
  analytics,
  browserPopupLifecycleOwner,
  nimbusFullscreenAdvert,
) {

  /**
   * Native ads requested via [MochaSdk.Gifs].getAd have to be destroyed when no longer used —
   * collected here so [release] can tear them down with the presenter.
   */
  private val loadedAds = mutableListOf<NativeCustomFormatAd>()

  override val vibeType: Vibe.Type = Vibe.Type.GIF

  override val searchHeader: VibeViewTypeParams

  init {
    val tint = styles.currentTheme().getToolbarItemsColor()
    val logo = ContextCompat.getDrawable(styles.context, R.drawable.mocha_pb_tenor_logo_grey_vertical)!!.apply {
      if (tint != Color.TRANSPARENT) setTint(tint)
    }
    // The header height is the GIF preview height plus twice the bottom inset.
    val headerHeight = context.resources.getDimensionPixelSize(
      R.dimen.mocha_content_preview_gifs_height
    ) + context.resources.getDimensionPixelSize(R.dimen.mocha_vibes_spacing) * 2
    searchHeader = VibeViewTypeParams(
      logo,
      null,
      true,
      R.string.mocha_vibes_gifs_search_hint,
      R.integer.mocha_vibes_gifs_span_count,
      headerHeight
    )
  }

  override suspend fun loadCategories() = MochaSdk.Gifs.getCategories()

  override fun subscribeNetwork() {
    super.subscribeNetwork()
    // Network updates are delivered on the default dispatcher and replace the error state on each
    // change; the subscription is added to disposables so it ends with the presenter.
    val disposable = networkObserver.observeNetwork()
      .observeOn(schedulers.mainThread())
      .subscribeOn(schedulers.io())
      .subscribe { isConnected -> showErrorState(!isConnected) }
    disposables.add(disposable)
    // The observer may emit only on changes, so the current state is also checked once to show the
    // error when already offline at subscribe time.
    if (!networkObserver.hasInternet()) showErrorState(true)
  }

  override fun checkConnection() {
    super.checkConnection()
    if (!networkObserver.hasInternet()) showErrorState(true)
  }

  override suspend fun loadAd(query: CharSequence?): AdItem? {
    val formats = listOf("mediumgif", "gif")
    // A null, empty or blank query falls back to "featured", so the ad request always carries a
    // non-blank search term.
    val searchQuery = query?.toString().orEmpty().takeIf { it.isNotBlank() } ?: "featured"
    val result = MochaSdk.Gifs.getAd(searchQuery)
    // A failed ad result yields no ad item, and nothing is added to loadedAds in that case.
    val ad = result.getOrNull() ?: return null
    // Keep track of the loaded ad to destroy it later
    loadedAds.add(ad)
    // Both formats are parsed and the larger one by pixel area wins; a format that fails to parse
    // is skipped, and with none parsed there is no ad item.
    val parsedFormats = formats.mapNotNull { parseMediaFormat(ad, it) }.maxByOrNull { it.width * it.height } ?: return null
    return AdItem(
      parsedFormats,
      Vibe(parsedFormats.adId, Vibe.Type.GIF, System.currentTimeMillis(), searchQuery, parsedFormats.imageUrl, false,
        listOf(Vibe.Creative(parsedFormats.imageUrl, "image/gif", parsedFormats.width, parsedFormats.height)), 0.0, 0),
      Vibe.Creative(parsedFormats.imageUrl, "image/gif", parsedFormats.width, parsedFormats.height),
      ad
    )
  }

  override fun release() {
    super.release()
    // Destroy the ads loaded by this presenter
    loadedAds.forEach { nativeAd -> nativeAd.destroy() }
  }

  fun showErrorState(show: Boolean) {
    (searchHandler as? SearchScreen)?.let { searchScreen ->
      val screen = (searchScreen as VibesSearchScreen).view
      screen.binding.errorGroup.isVisible = show
      screen.binding.contentBinding.root.isVisible = !show
      // The one-time setup below runs only while errorShown is false, so the error bar is styled
      // and the list decorations are added only once per screen. Without the flag, each network
      // toggle would stack another touch listener and spacing decoration.
      if (show && !screen.errorShown) {
        with(screen.binding) {
          errorBar.background = screen.backgrounds.errorBarBackground()
          errorText.text = errorText.context.getString(R.string.mocha_vibes_no_internet_connection)
          val screenStyles = screen.styles
          errorText.setTextColor(screenStyles.currentTheme().textColor())
          val textColor = screenStyles.currentTheme().textColor()
          val iconTinted = screenStyles.context.drawable(R.drawable.mocha_kb_error_connection_type_icon).apply {
            // A text colour of 0 (transparent) is skipped, so the icon keeps its default colour.
            if (textColor != 0) setTint(textColor)
          }
          errorText.setCompoundDrawablesWithIntrinsicBounds(iconTinted, null, null, null)

          val separatorColor = screenStyles.currentTheme().separatorColor()
          // Separator uses the theme separator colour at 10% of its alpha
          val alphaSeparatorColor = ColorUtils.setAlphaComponent(
            separatorColor,
            (Color.alpha(separatorColor) * 10 * 0.01f).toInt()
          )
          val dividerDrawable = ContextCompat.getDrawable(
            screenStyles.context,
            R.drawable.mocha_kb_error_bar_separator_shape
          )!!.apply {
            // A fully zero result (transparent black) leaves the drawable's own colour untouched
            // rather than tinting it invisible.
            if (alphaSeparatorColor != 0) setTint(alphaSeparatorColor)
          }
          separator.background = dividerDrawable
          resultsList.addOnItemTouchListener(ErrorItemDecoration())
          resultsList.addItemDecoration(
            ItemSpacingDecoration(screen.context.resources.getDimensionPixelSize(R.dimen.mocha_vibes_spacing), 4)
          )
          resultsList.layoutManager = screen.layoutManager.value
          val setupList = Runnable { screen.setupErrorList() }
          // The error list is built straight away only once the list has been measured; a zero
          // width or height means layout hasn't happened yet, so setup is posted to run after the
          // next layout pass.
          if (resultsList.height > 0 && resultsList.width > 0) {
            setupList.run()
          } else {
            screen.handler.post(setupList)
          }
          screen.errorShown = true
        }
      }
      // The loading indicator is hidden whether the error is being shown or cleared.
      screen.binding.loadingView.mochaLoading(false)
    }
  }

  override fun toGifItems(index: Int, vibes: List<Vibe>): ArrayList<MediaItem> = ArrayList<MediaItem>().apply {
    vibes.forEachIndexed { i, gif ->
      (VibeCapability.selectLargestCreative(vibeCapability.editorMimeTypes, gif.creatives)
        ?: VibeCapability.selectLargestCreative(vibeCapability.intentMimeTypes, gif.creatives))
        ?.let { selectedCreative ->
          gif.creatives?.filter { it.type == "image/gif" }?.maxByOrNull { it.width }?.let { gifCreative ->
            add(
              MediaItem(
                gif.thumbnail,
                gifCreative.width.toFloat() / gifCreative.height.toFloat(),
                gif,
                selectedCreative,
                i + index,
                gifCreative
              )
            )
          }
        }
    }
  }

  override fun searchGifs(text: CharSequence) =
    rxSingle { MochaSdk.Gifs.searchGifs(text.toString()) }

  override fun clearList() {
/* LEFT OUT: db.PreviewState is not written: nothing resets the GIF panel's preview through its search screen yet
    searchHandler?.setupPreviewList(PreviewState.EMPTY)
LEFT OUT end */
  }
}
