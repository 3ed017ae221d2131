package app.vibes3

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView
import app.vibes.NativeAdView2
import com.qualeren.keyboard.utils.PlaceholderImageView
import themes.drawables.EmojiClickAnimator
import themes.drawables.ThemeDrawables
import vibes.AdItem
import vibes.MediaItem
import vibes.SearchEvent

/** A vibe of the grid ([VibesAdapter]), [itemWidth] wide: a tap plays the press animation and hands the vibe on. */
internal class MediaViewHolder(
    val imageView: PlaceholderImageView,
    animatorFactory: EmojiClickAnimator,
    val itemWidth: Int,
    val styles: ThemeDrawables,
    private val callback: (SearchEvent) -> Unit,
) : RecyclerView.ViewHolder(imageView) {
    val animator: Animator = animatorFactory.create(imageView)

    init {
        // A column wide; the adapter sets the height from the vibe's ratio.
        imageView.layoutParams = RecyclerView.LayoutParams(itemWidth, itemWidth)
    }

    fun performCallback(media: MediaItem) {
        animator.start()
        callback(media)
    }
}

/** A sponsored vibe of the grid ([VibesAdapter]): a tap plays the press animation and hands the ad's vibe on. */
internal class AdViewHolder(
    val adView: NativeAdView2,
    animatorFactory: EmojiClickAnimator,
    val itemWidth: Int,
    private val callback: (SearchEvent) -> Unit,
) : RecyclerView.ViewHolder(adView) {
    val animator: Animator = animatorFactory.create(adView)

    init {
        adView.layoutParams = RecyclerView.LayoutParams(itemWidth, itemWidth)
    }

    fun performAdCallback(ad: AdItem) {
        animator.start()
        callback(ad)
    }
}
