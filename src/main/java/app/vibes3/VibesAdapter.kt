/*
 * Shows media and ad items in a grid, sizing each cell so its height follows the item's aspect
 * ratio. onCreateViewHolder measures one column width per attachment and passes it to each new
 * holder. onBindViewHolder reads that width back from the holder to set the height, then loads the
 * preview or wires the native ad and sends clicks to the callback.
 */
package app.vibes3

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import app.diff.ItemDiffCallback
import app.vibes.NativeAdView2

import vibes.SearchEvent as VibeView
import com.qualeren.keyboard.utils.PlaceholderImageView

import kotlin.math.round
import kotlin.math.roundToInt

import themes.drawables.EmojiClickAnimator
import themes.drawables.ThemeDrawables
import vibes.AdItem
import vibes.MediaItem

/**
 * [RecyclerView.Adapter] that can display a [VibeView]. Makes a call to the
 * specified callback when the user clicks on some item.
 */
internal class VibesAdapter(
    private val vibeAnimatorFactory: EmojiClickAnimator,
    private val callback: (VibeView) -> Unit,
    private val styles: ThemeDrawables,
    private val spanCount: Int
) : ListAdapter<VibeView, ViewHolder>(ItemDiffCallback()) {
    /**
     * Column width in pixels given to new holders; 0 means not yet measured, so the next
     * onCreateViewHolder computes it.
     */
    private var itemWidth = 0

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MediaItem -> VIEW_TYPE_MEDIA
        is AdItem -> VIEW_TYPE_AD
    }

    /**
     * Clearing the width makes holders created for this RecyclerView measure its own width;
     * holders made earlier keep the width they were given.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Reset cached itemWidth
        itemWidth = 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is MediaViewHolder -> {
                val media = getItem(position) as MediaItem
                val imageView = holder.imageView
                imageView.run {
                    // Height is the holder's width divided by widthHeightRatio, truncated: width
                    // 347 and ratio 1.5 give 231.
                    layoutParams = layoutParams.apply {
                        // We must force this cast as we assume the layoutParams will exist
                        (this as ViewGroup.LayoutParams).height = (holder.itemWidth / media.widthHeightRatio).toInt()
                    }
                    val placeholder = holder.styles.errorBarDrawable()
                    loadImage(placeholder, media.previewFormat.url, PlaceholderImageView.defaultScaleType)
                    setOnClickListener { holder.performCallback(media) }
                }
            }
            is AdViewHolder -> {
                val ad = getItem(position) as AdItem
                val adView = holder.adView
                adView.run {
                    layoutParams = layoutParams.apply {
                        val size = ad.adSize
                        // The ad's height comes from its ad size and is rounded, not truncated: a
                        // 300x250 size gives ratio 1.2, so width 347 yields 289.
                        val ratio = size.width.toFloat() / size.height
                        (this as ViewGroup.LayoutParams).height = (holder.itemWidth / ratio).roundToInt()
                    }
                    // Throws if the ad item has no native ad.
                    val customFormatAd = requireNotNull(ad.nativeAd)
                    nativeAd = customFormatAd
                    mediaView.mediaContent = customFormatAd.mediaContent

                    // Runs on every bind, so an ad scrolled back into view records another
                    // impression.
                    customFormatAd.recordImpression()
                    setOnAdClicked { holder.performAdCallback(ad) }
                }
            }
            else -> error("${holder.javaClass} unknown")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Measured only once per attachment: content width over span count, rounded, so (1080 -
        // 40) / 3 = 346.67 becomes 347. If the parent has no width yet, this stays 0 and the next
        // call measures again.
        if (itemWidth == 0) {
            val parentWidth = parent.width - parent.paddingLeft - parent.paddingRight
            val vibeWidth = round(parentWidth / spanCount.toFloat()).toInt()
            itemWidth = vibeWidth
        }
        return when (viewType) {
            VIEW_TYPE_MEDIA -> {
                val imageView = PlaceholderImageView(parent.context)
                MediaViewHolder(imageView, vibeAnimatorFactory, itemWidth, styles, callback)
            }
            VIEW_TYPE_AD -> {
                val adView = NativeAdView2(parent.context)
                AdViewHolder(adView, vibeAnimatorFactory, itemWidth, callback)
            }
            else -> throw IllegalArgumentException(
                "$viewType not one of ${arrayOf(VIEW_TYPE_MEDIA, VIEW_TYPE_AD).toList()}"
            )
        }
    }

    /**
     * Ends a running animation so it does not carry on while the view shows another item.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        when (holder) {
            is MediaViewHolder -> {
                val animator = holder.animator
                if (animator.isRunning) animator.end()
            }
            is AdViewHolder -> {
                val animator = holder.animator
                if (animator.isRunning) animator.end()
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_MEDIA = 0
        private const val VIEW_TYPE_AD = 1
    }
}
