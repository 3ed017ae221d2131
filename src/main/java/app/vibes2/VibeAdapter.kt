/*
 * Shows a mixed list of media items and native ads in a RecyclerView, sizing each cell's width as
 * its aspect ratio times the columns value. getItemViewType tags each entry, and
 * onCreateViewHolder builds the matching holder for that tag. onBindViewHolder checks the holder's
 * class to size the view, load its content and attach click handling. Type codes 0 and 1 must stay
 * in step across these methods; any other tag or holder class throws.
 */
package app.vibes2

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.ItemDiffCallback
import app.dispatch3.DispatchLambda
import app.listeners.AdFailedListener
import app.listeners.ClickListener
import app.vibes.NativeAdView2
import com.qualeren.keyboard.utils.PlaceholderImageView
import themes.drawables.ThemeDrawables
import vibes.AdItem
import vibes.MediaItem
import vibes.SearchEvent
import kotlin.math.roundToInt

class VibeAdapter(
    private val columns: Int,
    callbacks: AdFailedListener,
    private val styles: ThemeDrawables
) : ListAdapter<SearchEvent, RecyclerView.ViewHolder>(ItemDiffCallback(4)) {

    /**
     * Passed unchanged to every holder created, media and ad alike.
     */
    private val callbacks: AdFailedListener
    init {
        this.callbacks = callbacks
    }

    // 1 for ads, 0 for media items
    override fun getItemViewType(position: Int): Int {
        val item = this.getItem(position)
        // The when has no else, so these two branches must cover every SearchEvent subtype; a new
        // subtype needs a branch here, in onCreateViewHolder and in onBindViewHolder.
        return when (item) {
            is AdItem -> 1
            is MediaItem -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MediaViewHolder) {
            val item = this.getItem(position) as MediaItem
            val image = holder.image
            val generateDefaultLayoutParams = image.getLayoutParams()
            (generateDefaultLayoutParams as ViewGroup.LayoutParams).width = (holder.columns.toFloat() * item.widthHeightRatio).toInt()
            image.setLayoutParams(generateDefaultLayoutParams)
            val styles = holder.styles
            image.loadImage(styles.errorBarDrawable(), item.previewFormat.url, PlaceholderImageView.defaultScaleType)
            image.setOnClickListener(ClickListener(6, holder, item))
        } else if (holder is AdViewHolder) {
            val wrapper = this.getItem(position) as AdItem
            val size = wrapper.adSize
            // The ratio comes from the ad's own size, e.g. 300 by 250 gives 1.2, so columns 100
            // rounds to a width of 120.
            val ratio = size.width.toFloat() / size.height.toFloat()
            val customNativeAdView = holder.nativeAdView
            val generateDefaultLayoutParams2 = customNativeAdView.getLayoutParams()
            (generateDefaultLayoutParams2 as ViewGroup.LayoutParams).width = (ratio * holder.columns.toFloat()).roundToInt()
            customNativeAdView.setLayoutParams(generateDefaultLayoutParams2)
            // requireNotNull throws IllegalArgumentException if an ad item reaches binding without
            // a native ad set.
            customNativeAdView.nativeAd = requireNotNull(wrapper.nativeAd)
            customNativeAdView.mediaView.setMediaContent(requireNotNull(wrapper.nativeAd).getMediaContent())
            val adAdapter = DispatchLambda(12, holder, wrapper)
            // Runs on every bind, so a row scrolled away and back records another impression.
            requireNotNull(wrapper.nativeAd).recordImpression()
            customNativeAdView.setOnAdClicked(adAdapter)
        } else {
            throw IllegalStateException(holder.javaClass.toString() + " unknown")
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val callbacks = this.callbacks
        val columns = this.columns
        if (viewType == 0) {
            val app = PlaceholderImageView.defaultScaleType
            val image = PlaceholderImageView(viewGroup.getContext())
            return MediaViewHolder(image, this.styles, columns, callbacks)
        }
        if (viewType == 1) {
            val adView = NativeAdView2(viewGroup.getContext())
            return AdViewHolder(adView, columns, callbacks)
        }
        // Reached only if getItemViewType and this method disagree on the type codes.
        throw IllegalArgumentException("$viewType not one of ${listOf(0, 1)}")
    }
}
