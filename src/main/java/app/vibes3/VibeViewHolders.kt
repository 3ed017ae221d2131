package app.vibes3

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.vibes.NativeAdView2
import com.qualeren.keyboard.utils.PlaceholderImageView
import themes.drawables.EmojiClickAnimator
import themes.drawables.ThemeDrawables
import vibes.AdItem
import vibes.MediaItem
import vibes.SearchEvent

/** A cell of the vibes grid ([VibesAdapter]), [itemWidth] wide: a tap plays the press animation and hands the vibe on. */
internal abstract class VibeViewHolder(
    view: View,
    animatorFactory: EmojiClickAnimator,
    val itemWidth: Int,
    private val callback: (SearchEvent) -> Unit,
) : RecyclerView.ViewHolder(view) {
    val animator: Animator = animatorFactory.create(view)

    init {
        // A column wide; the adapter sets the height from the vibe's ratio.
        view.layoutParams = RecyclerView.LayoutParams(itemWidth, itemWidth)
    }

    protected fun perform(vibe: SearchEvent) {
        animator.start()
        callback(vibe)
    }
}

internal class MediaViewHolder(
    val imageView: PlaceholderImageView,
    animatorFactory: EmojiClickAnimator,
    itemWidth: Int,
    val styles: ThemeDrawables,
    callback: (SearchEvent) -> Unit,
) : VibeViewHolder(imageView, animatorFactory, itemWidth, callback) {
    fun performCallback(media: MediaItem) = perform(media)
}

/** A sponsored vibe of the grid. */
internal class AdViewHolder(
    val adView: NativeAdView2,
    animatorFactory: EmojiClickAnimator,
    itemWidth: Int,
    callback: (SearchEvent) -> Unit,
) : VibeViewHolder(adView, animatorFactory, itemWidth, callback) {
    fun performAdCallback(ad: AdItem) = perform(ad)
}
