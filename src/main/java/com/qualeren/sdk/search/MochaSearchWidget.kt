/*
 * A search panel built on ConstraintLayout that injects its collaborators, applies the theme and
 * wires its list adapters when it is constructed. On attach it collects the state holder's uiState
 * on a main-thread scope in three streams (ads, quick links and the full state), each feeding one
 * render method, then starts the controller and impression tracking. On detach it tears this down
 * in the reverse direction and cancels the collectors. The height of mainContent comes from
 * SearchWidgetLayout on every layout pass, except while the collapse animator is running, when the
 * animator sets it instead.
 */
package com.qualeren.sdk.search

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import app.background.SwitchLambda
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.qualeren.sdk.internal.withAlpha
import com.qualeren.sdk.search.internal.ItemsAdapter
import com.qualeren.sdk.search.internal.QuickLinksAdapter
import com.qualeren.sdk.search.internal.QuickLinksLayoutType
import com.qualeren.sdk.search.internal.SearchStateHolder
import com.qualeren.sdk.search.internal.SearchWidgetLayout
import com.qualeren.sdk.search.internal.SuggestionDimensions
import com.qualeren.sdk.search.internal.calculateNewWidgetHeight
import com.qualeren.sdk.search.internal.reset
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker
import com.qualeren.sdk.search.internal.impressions.ImpressionType
import com.qualeren.sdk.search.internal.impressions.SearchImpressions
import com.qualeren.sdk.search.internal.recents.RecentSearchesView
import com.qualeren.sdk.search.internal.state.AdVisibility
import com.qualeren.sdk.search.internal.state.DisplayMode
import com.qualeren.sdk.search.internal.state.QuickLinksState
import com.qualeren.sdk.search.internal.state.SearchWidgetState
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.viewholder.ThumbnailHelper
import com.qualeren.sdk.search.internal.vm.SearchViewModel
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import databinding.MochaSearchWidgetBinding
import jalbedor.text.chat.Injector
/* LEFT OUT: directads.DirectAdView and networkads.NetworkAdView are not written (the keyboard's ad row has nimbus.NimbusAdView, a FrameLayout, and ads.admob.AdmobAdView, a plugin, not a view); the widget shows no ad
import directads.DirectAdView
LEFT OUT end */
import app.ime.Editor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
/* LEFT OUT: see above
import networkads.NetworkAdView
LEFT OUT end */
import timber.log.Timber

@Keep
@SuppressLint("ClickableViewAccessibility")
class MochaSearchWidget @JvmOverloads constructor(
		context: Context,
		editor: Editor? = null,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0,
		defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * SupervisorJob keeps a failure in one collector from cancelling the other two.
	 * onDetachedFromWindow cancels only the children, so the job stays alive and the next attach
	 * can launch into the same scope.
	 */
	@JvmField internal var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

	/**
	 * Inflates the layout into this widget, so the binding's views become children of the widget
	 * itself.
	 */
	@JvmField internal val binding = MochaSearchWidgetBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * Lazy because styles is a lateinit injected in the init block. An eager initializer would run
	 * before injection and throw UninitializedPropertyAccessException; the first access happens
	 * after inject().
	 */
	private val itemsAdapter by lazy {
		ItemsAdapter(styles)
	}
	private val heightCalculator = SearchWidgetLayout(
			this,
			editor,
			binding.mochaBottomContainer,
	)
	private val recyclerViewHelper = SuggestionDimensions(binding.mochaRecyclerView)

	/**
	 * Lazy for the same reason: styles, viewHolderHelper and viewModel exist only after injection.
	 */
	private val quickLinksAdapter by lazy {
		QuickLinksAdapter(styles, viewHolderHelper, viewModel::onQuickLinkClick, viewModel::onImpression)
	}

	private val recentsController by lazy {
		RecentSearchesView(binding.recentSearches, styles, searchImpressions, viewModel::onRecentSearchRemoved, viewModel::onRecentSearchClick)
	}

	/**
	 * No values are set here. Whoever starts the animator must supply Int values, because the
	 * update listener casts animatedValue to Int and a float value would throw ClassCastException.
	 */
	@JvmField internal val searchWidgetCollapseAnimator: ValueAnimator = ValueAnimator().apply {
		duration = resources.getInteger(R.integer.mocha_suggestions_anim_duration).toLong()
		addUpdateListener {
			binding.mainContent.updateLayoutParams<ViewGroup.LayoutParams> {
				height = it.animatedValue as Int
			}
		}
		addListener(
				SearchCollapseAnimatorListener(
						this@MochaSearchWidget,
						editor
				)
		)
	}

	/**
	 * Held so onDetachedFromWindow can dismiss a menu still on screen.
	 */
	@JvmField internal var livePopupMenu: PopupMenu? = null

	@Inject
	internal lateinit var styles: SearchTheme

	@Inject
	internal lateinit var controller: SearchStateHolder

	@Inject
	internal lateinit var viewModel: SearchViewModel

	@Inject
	internal lateinit var searchImpressions: SearchImpressions

	/**
	 * Tracks impressions for Brands, Products and Suggestions.
	 */
	@Inject
	internal lateinit var searchImpressionTracker: ImpressionTracker

	/**
	 * Tracks Impressions for the quick links row.
	 */
	@Inject
	internal lateinit var quickLinksImpressionTracker: ImpressionTracker

	@Inject
	internal lateinit var viewHolderHelper: ThumbnailHelper

	/**
	 * The menu (personalised_search_settings, built by SwitchLambda case 13) is kept in
	 * livePopupMenu so onDetachedFromWindow can dismiss it and it does not outlive the widget.
	 */
	private val mochaSettingsCogwheelOnClickListener: (View) -> Unit = { view ->
		SwitchLambda(13, context, this).invoke(view)
	}

	init {
		// Must run before anything else in init, since every following step reads an injected
		// field.
		Injector.searchWidget.inject(this)

		// The widget stays hidden in apps the view model does not support.
		isVisible = viewModel.isSupportedInCurrentApp()

		adjustLayoutToPrivacySetting()
		applyTheme()

		binding.mochaRecyclerView.adapter = itemsAdapter

		binding.mochaQuickLinksHorizontalList.adapter = quickLinksAdapter

		binding.mochaSettingsCogwheel.apply {
			colorFilter = PorterDuffColorFilter(styles.primaryText().withAlpha(50), PorterDuff.Mode.SRC_ATOP)

			setOnClickListener(mochaSettingsCogwheelOnClickListener)
		}

		binding.privateSearch.apply {
			setOnPrivateSearchCloseInfoPressed(viewModel::onPrivateSearchCloseInfoPressed)

			setOnShowInfoPressed(viewModel::onShowInfoPressed)

			// Re-running the layout switch right after enabling the setting swaps the
			// private-search panel for the main content without waiting for a reattach.
			setOnPersonalisedSearchTurnedOn {
				viewModel.setPersonalisedSearchEnabled(true)
				adjustLayoutToPrivacySetting()
			}
		}
	}

	/**
	 * The private-search panel and mainContent are mutually exclusive: exactly one is visible.
	 * Resetting the height calculator and requesting layout makes the next onLayout compute a
	 * fresh height for whichever one is showing.
	 */
	fun adjustLayoutToPrivacySetting(){
		val privacySettingsEnabled = viewModel.isPrivateSearchEnabled()
		binding.privateSearch.setHasPrivateSearchWindowBeenDismissed(
			viewModel.hasPrivateSearchWindowBeenDismissed()
		)
		binding.privateSearch.isVisible = privacySettingsEnabled
		binding.mainContent.isVisible = !privacySettingsEnabled
		heightCalculator.reset()
		requestLayout()
	}

	/* Initialization. */

	private fun applyTheme() = binding.apply {

		/* Search Widget colours. */

		mainContent.background = when (styles.isDark()) {
			true -> {
				// Layers are drawn in array order. In dark mode the translucent black layer sits
				// between the background colour and the shape.
				LayerDrawable(
						arrayOf(
								// Inner Background
								ColorDrawable(styles.background()),
								// Shadow Colour
								ColorDrawable(Color.BLACK.withAlpha(90)),
								// Shape
								styles.shape
						)
				)
			}

			else -> {
				LayerDrawable(
						arrayOf(
								// Inner Background
								ColorDrawable(styles.background()),
								// Shape
								styles.shape
						)
				)
			}
		}

		mochaQuickLinksHorizontalList.setBackgroundColor(styles.background())

		mochaSearchLabel.setTextColor(styles.primaryText())

		/* Private Search Widget colours. */

		privateSearch.apply {

			// Dark themes get black popups with white text and the dark icon variants; light
			// themes get the reverse, with the foreground taken from a colour resource.
			when (styles.isDark()) {

				true -> {
					binding.apply {
						privateSearchInfoPopupForeground.setBackgroundColor(Color.BLACK)
						privateSearchInfoPopupBackground.setBackgroundColor(Color.BLACK)
						privateSearchInfoText.setTextColor(Color.WHITE)
						privateSearchInfoTitle.setTextColor(Color.WHITE)
						privateSearchInfoLaterButton.setTextColor(Color.WHITE)
						privateSearchInfoTurnOnButton.setTextColor(Color.WHITE)
						privateSearchAlreadyEnabled.setTextColor(Color.WHITE)
						privateSearchAlreadyEnabledWarning.setImageDrawable(warningImageDark)
						privateSearchAlreadyEnabledClose.setImageDrawable(crossImageDark)
						privateSearchAlreadyEnabledPrivacySettings.setImageDrawable(privacySettingsIconDark)
					}
				}

				else -> {
					binding.apply {
						privateSearchInfoPopupForeground.setBackgroundColor(context.getColor(R.color.personalizedSearchPopupBackground))
						privateSearchInfoPopupBackground.setBackgroundColor(Color.WHITE)
						privateSearchInfoText.setTextColor(Color.BLACK)
						privateSearchInfoTitle.setTextColor(Color.BLACK)
						privateSearchInfoLaterButton.setTextColor(Color.BLACK)
						privateSearchInfoTurnOnButton.setTextColor(Color.BLACK)
						privateSearchAlreadyEnabled.setTextColor(Color.BLACK)
						privateSearchAlreadyEnabledWarning.setImageDrawable(warningImage)
						privateSearchAlreadyEnabledClose.setImageDrawable(crossImage)
						privateSearchAlreadyEnabledPrivacySettings.setImageDrawable(privacySettingsIcon)
					}
				}
			}
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		// distinctUntilChanged matters here because renderAdsState removes and rebuilds the ad
		// view. Without it, every unrelated state change would recreate the ad.
		controller.uiState
				.map { it.ads }
				.distinctUntilChanged()
				.onEach(::renderAdsState)
				.launchIn(scope)

		// Also filtered, so quick-link impression tracking is restarted only when the quick-link
		// part of the state changes.
		controller.uiState
				.map { it.quickLinks }
				.distinctUntilChanged()
				.onEach(::renderQuickLinksState)
				.launchIn(scope)

		// Unfiltered, so every emission re-renders labels, results and recent searches.
		controller.uiState
				.onEach(::renderState)
				.launchIn(scope)

		controller.start()

		// One tracker watches the results list for suggestions, brands and products. Quick links
		// use their own tracker, set up in renderQuickLinksState.
		searchImpressionTracker.startTracking(
				binding.mochaRecyclerView,
				setOf(ImpressionType.SUGGESTION, ImpressionType.BRAND, ImpressionType.PRODUCT)
		)
	}

	private fun renderAdsState(state: AdVisibility) = with(binding) {
		Timber.d("$state")

		// If showDirectAd is false and showNetworkAd is true, the ads container becomes visible
		// and the bottom container is forced visible. If both are false, only the ads container is
		// hidden, and the bottom container keeps whatever visibility the quick links gave it.
		val showAds = state.showDirectAd || state.showNetworkAd
		mochaAdsContainer.isVisible = showAds
		if (showAds) {
			mochaBottomContainer.isVisible = true
		}

		// Clearing first ensures the container holds at most one ad view.
		destroyAds()

		val adView: ViewGroup? = when {
/* LEFT OUT: directads.DirectAdView and networkads.NetworkAdView are not written (the keyboard's ad row has nimbus.NimbusAdView, a FrameLayout, and ads.admob.AdmobAdView, a plugin, not a view); the widget shows no ad
			state.showDirectAd -> DirectAdView(context)
			state.showNetworkAd -> NetworkAdView(context).apply {
				// A failed network ad hides only the ads container; mochaBottomContainer keeps the
				// visibility it already had.
				setAdFailedListener {
					mochaAdsContainer.isVisible = false
				}
			}
LEFT OUT end */
			else -> null
		}

		// A non-null ad view fills the container's width and wraps its content height.
		adView?.let {
			mochaAdsContainer.addView(
					it,
					ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			)
		}
	}

	private fun renderQuickLinksState(state: QuickLinksState) = with(binding) {
		Timber.d("$state")

		// With DisplayMode.BOTTOM the list is shown and the bottom container is forced visible;
		// any other position hides the list but leaves the bottom container alone.
		val showAtBottom = state.position == DisplayMode.BOTTOM
		mochaQuickLinksHorizontalList.isVisible = showAtBottom
		if (showAtBottom) {
			mochaBottomContainer.isVisible = true
		}

		quickLinksAdapter.layoutType = when (state.position) {
			DisplayMode.BOTTOM -> QuickLinksLayoutType.LIST
			else -> QuickLinksLayoutType.UNSET
		}

		// The callback runs once the new list is committed, so the row always starts at its first
		// link.
		quickLinksAdapter.submitList(state.links) {
			mochaQuickLinksHorizontalList.scrollToPosition(0)
		}

		val trackedList = when (state.position) {
			DisplayMode.BOTTOM -> binding.mochaQuickLinksHorizontalList
			else -> null
		}

		// Tracking is cleared on every render and restarted only for BOTTOM, so quick links are
		// never tracked while the row is hidden.
		quickLinksImpressionTracker.clearTypes()
		trackedList?.let {
			quickLinksImpressionTracker.startTracking(it, setOf(ImpressionType.QUICK_LINK))
		}
	}

	private fun renderState(state: SearchWidgetState) {
		Timber.d("$state")

		binding.mochaSearchLabel.isVisible = state.showSearchLabel
		// isInvisible keeps the list's space in the layout, so hiding results does not change the
		// measured height. The logo and its label are removed from the layout instead.
		binding.mochaRecyclerView.isInvisible = !state.showResults
		binding.mochaLogo.isVisible = state.showResults
		binding.mochaLogoLabel.isVisible = state.showResults

		// Only as many results as fit into the list's current height are shown
		itemsAdapter.submitList(recyclerViewHelper.fitToHeight(state.results)) {
			// Scrolling happens after the trimmed list is committed, so the first result is in
			// view.
			binding.mochaRecyclerView.scrollToPosition(0)
		}

		// Recent searches are drawn on every state emission, with both the flag and the list.
		recentsController.render(state.showRecentSearches, state.recentSearches)
	}

	/**
	 * Emptying the container drops the current ad view, leaving it ready for the next ad state.
	 */
	private fun destroyAds() {
		binding.mochaAdsContainer.children.firstOrNull()

		binding.mochaAdsContainer.removeAllViews()
	}

	/**
	 * Teardown mirrors onAttachedToWindow: the popup is dismissed, the controller state is reset,
	 * both trackers are cleared, the ad is removed and the collectors are cancelled, all before
	 * the superclass detaches the view.
	 */
	override fun onDetachedFromWindow() {
		// Dismiss the popup menu if necessary
		livePopupMenu?.dismiss()

		controller.resetMochaState()
		searchImpressionTracker.clearTypes()
		quickLinksImpressionTracker.clearTypes()

		destroyAds()

		scope.coroutineContext.cancelChildren()

		super.onDetachedFromWindow()
	}

	override fun onLayout(
			changed: Boolean,
			l: Int,
			t: Int,
			r: Int,
			b: Int
	) {
		// The superclass lays out the children first; the computed height then only changes
		// mainContent's layout params for later passes.
		super.onLayout(changed, l, t, r, b)

		// While the collapse animation drives the height of `mainContent`, skip the calculation
		if (searchWidgetCollapseAnimator.isRunning) return

		// Only a successful result updates the height. A failed calculation leaves mainContent at
		// its previous height.
		heightCalculator.calculateNewWidgetHeight().onSuccess { value ->
			binding.mainContent.updateLayoutParams<ViewGroup.LayoutParams> {
				height = value
			}
		}
	}

	/**
	 * Does the same as the animator's own update listener: it writes the animated Int value into
	 * mainContent's height.
	 */
	companion object {
		/** The collapse animator's update: the animated value is the pixel height of mainContent. */
		@JvmStatic
		fun onCollapseAnimationUpdate(widget: MochaSearchWidget, animation: ValueAnimator) {
			widget.binding.mainContent.updateLayoutParams<ViewGroup.LayoutParams> {
				height = animation.animatedValue as Int
			}
		}
	}
}
