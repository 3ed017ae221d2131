/*
 * Shows up to two native ads side by side in a horizontal strip and colours them from the selected
 * keyboard theme. The init block pulls the dependencies from the app component unless the view is
 * in edit mode. onAttachedToWindow subscribes to the data source's ad flow. Each emission clears
 * the current ad frames and binds the new ads once the strip has been laid out. It also registers
 * listeners that clear ads on data changes and recolour on theme changes. onDetachedFromWindow
 * calls unsubscribe, which undoes all of this.
 */
package app.ads

import adanalytics.AdAnalytics
import app.MochaApp
import addata.AdmobAdDataSource
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsEventName
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.gms.ads.nativead.NativeAd
import com.qualeren.sdk.internal.dpToPx
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import databinding.NativeAdViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logging
import outline.AdOutlineProvider
import app.themes.ThemeRepository
import theme.backgroundColor
import theme.cardColor
import theme.textColor
import kotlin.math.roundToInt

class NativeAdContainer(context: Context) : LinearLayout(context, null, 0) {
    var callback: AdsContainerCallback? = null

    /**
     * Collection runs on the main thread. The SupervisorJob keeps one failed child from cancelling
     * the scope. unsubscribe cancels only the children, so a later attach can launch into the same
     * scope again.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * These lambdas are kept in fields so that unsubscribe can remove the very instance it
     * registered. A fresh lambda would not match the stored one.
     */
    private val dataObserver: () -> Unit = { removeAdViews() }

    private val themeObserver: () -> Unit = { updateTheme() }

    lateinit var admobAdDataSource: AdmobAdDataSource
    lateinit var keyboardThemesRepo: ThemeRepository
    lateinit var admobAdViewFactory: AdViewFactory
    lateinit var admobAdViewThemer: AdViewThemer
    lateinit var analytics: AdAnalytics

    /**
     * In edit mode the lateinit fields stay unset, so any method that reads them would throw.
     * onAttachedToWindow returns early in that case.
     */
    init {
        orientation = ORIENTATION
        if (!isInEditMode) {
            MochaApp.admobPluginComponent.run {
                this@NativeAdContainer.admobAdDataSource = dataSourceProvider.get()
                this@NativeAdContainer.keyboardThemesRepo = keyboardThemesRepo
                // The factory gets its own AdViewThemer, separate from the one in
                // admobAdViewThemer.
                this@NativeAdContainer.admobAdViewFactory = AdViewFactory(AdViewThemer())
                this@NativeAdContainer.admobAdViewThemer = AdViewThemer()
                this@NativeAdContainer.analytics = AdAnalytics(analytics)
            }
        }
    }

    /**
     * The theme config is read again on every call, so the colours always match the currently
     * selected theme.
     */
    private fun getCurrentTheme(): ThemeColors {
        val themeConfig = keyboardThemesRepo.getSelectedThemeConfig()
        return ThemeColors(
            background = themeConfig.backgroundColor(),
            card = themeConfig.cardColor(),
            text = themeConfig.textColor()
        )
    }

    /**
     * Recolours the strip and re-applies the theme to the NativeAdView of each ad frame. Other
     * children are left alone.
     */
    fun updateTheme() {
        setBackgroundColor(getCurrentTheme().background)
        children.filterIsInstance<NativeAdFrameLayout>()
            .forEach { admobAdViewThemer.applyTheme(it.adView, getCurrentTheme()) }
    }

    /**
     * Cancelling collection first stops further emissions from binding ads again after removal.
     * The listeners are removed as the same instances that were added on attach.
     */
    fun unsubscribe() {
        Logging.d("unsubscribe")
        scope.coroutineContext.cancelChildren()
        removeAdViews()
        keyboardThemesRepo.removeUpdateListener(themeObserver)
        callback = null
        admobAdDataSource.listeners.remove(dataObserver)
    }

    /**
     * Only the first two ads become views. The analytics event, however, reports ads.size.
     */
    fun bindAds(ads: List<NativeAd>) {
        // Width is read here: the feed binds once the container is laid out (see onAttachedToWindow).
        val containerWidth = width

        val adViews = ads.take(2).mapIndexed { index, ad ->
            val currentTheme = getCurrentTheme()
            val view = LayoutInflater.from(context).inflate(R.layout.jalbedor_native_ad_view, this, false)
            val binding = NativeAdViewBinding.bind(view)

            val headline = ad.headline
            binding.root.setHeadlineView(binding.adHeadline)
            binding.adHeadline.isVisible = !headline.isNullOrEmpty()
            binding.adHeadline.text = headline

            val icon = ad.icon
            val images = ad.images
            binding.root.setIconView(binding.adIcon)
            // The icon is used if present, otherwise the first image. A drawable is preferred over
            // a URI, and the view is hidden when neither exists.
            val image = icon ?: images.firstOrNull()
            binding.adIcon.isVisible = image != null
            when {
                image?.drawable != null -> AdViewFactory.loadIcon(binding.adIcon, DrawableIconLoader(image))
                image?.uri != null -> AdViewFactory.loadIcon(binding.adIcon, UriIconLoader(image))
            }

            val cta = ad.callToAction
            binding.root.setCallToActionView(binding.adCta)
            binding.adCta.isVisible = !cta.isNullOrEmpty()
            binding.adCta.text = cta?.uppercase()
            with(binding.root) {
                clipToOutline = true
                outlineProvider = AdOutlineProvider()
                setBackgroundColor(currentTheme.card)
            }
            binding.adHeadline.setTextColor(currentTheme.text)
            // The ad is attached only after the headline, icon and call-to-action views have been
            // registered on the root.
            binding.root.setNativeAd(ad)

            val viewMargins = 3.dpToPx
            // At density 2, viewMargins is 6 px and the half margin is 3 px. With a 1080 px
            // container, each card is (1080 − 18) / 2 = 531 px wide. The margins are 6 + 3 on the
            // left card and 3 + 6 on the right, filling the 18 px gap.
            val halfViewMargins = (viewMargins / 2f).roundToInt()

            ViewGroup.MarginLayoutParams(
                ((containerWidth * (1f) - viewMargins * 3) / 2).roundToInt(), 46.dpToPx
            ).apply {
                leftMargin = when (index) {
                    0 -> viewMargins
                    else -> halfViewMargins
                }
                rightMargin = if (index == 1) viewMargins else halfViewMargins
                topMargin = viewMargins
                bottomMargin = viewMargins
            }.let(binding.root::setLayoutParams)

            // lineCount is only valid after layout. This block sets the icon and metadata start
            // margins and the headline end margin.
            binding.adHeadline.doOnLayout {
                // single-line headlines get a wider margin
                val start =
                    if (binding.adHeadline.lineCount == 1) 4.dpToPx else 3.dpToPx
                binding.adIcon.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = start
                }
                binding.adMetadata.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = start
                }
                binding.adHeadline.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = start
                }
            }

            // The index and ad are captured per card, so a touch-down tells the data source
            // exactly which slot was pressed.
            NativeAdFrameLayout(context).apply {
                onActionDown = { admobAdDataSource.onAdActionDown(index, ad) }
            }
                .apply { addView(binding.root) }
        }
        adViews.forEach {
            Logging.i("Adding $it to $this")
            addView(it)
        }
        analytics.tracker.track(
            AnalyticsEvent.create(AnalyticsEventName.ADS_SHOWN, ads.size.toString()),
            false
        )
    }

    /**
     * A snapshot with toList is taken so that removing children does not disturb the iteration.
     * Each NativeAdView is destroyed before its frame leaves the layout.
     */
    fun removeAdViews() {
        Logging.d("Removing all NativeAdFrameLayouts")
        children.filterIsInstance<NativeAdFrameLayout>().toList()
            .forEach { child ->
                Logging.d("Removing $child")
                child.adView.destroy()
                removeView(child)
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logging.d("onAttachedToWindow")
        if (isInEditMode) return

        Logging.d("subscribe")
        // doOnLayout defers binding until the strip has been laid out, so bindAds reads a real
        // width. It runs at once if the strip is already laid out.
        admobAdDataSource.adCountsFlow.onEach { ads ->
            removeAdViews()
            doOnLayout { bindAds(ads) }
        }.launchIn(scope)
        admobAdDataSource.refreshFeed()
        admobAdDataSource.listeners.add(dataObserver)
        keyboardThemesRepo.addUpdateListener(themeObserver)
        updateTheme()
    }

    /**
     * unsubscribe runs before super, while the view is still attached.
     */
    override fun onDetachedFromWindow() {
        Logging.d("onDetachedFromWindow")
        unsubscribe()
        super.onDetachedFromWindow()
    }

    companion object {
        const val ORIENTATION = LinearLayout.HORIZONTAL
    }
}
