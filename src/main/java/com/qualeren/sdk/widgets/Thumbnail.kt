/*
 * Loads a remote image with Glide into an ImageView, into ThumbnailCallbacks on the main thread,
 * or into a Glide Target. Each into call reaches load, which fills zero sizes from dimension
 * resources and picks disk caching by fromCacheOnly. It then builds one bitmap request whose
 * placeholder and transform depend on shape. The size fields are written back on the first load,
 * so later loads of the same instance reuse them.
 */
package com.qualeren.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import java.lang.ref.WeakReference

@Keep
class Thumbnail(
    val url: String,
    var thumbWidth: Int = 0,
    var thumbHeight: Int = 0,
    private var placeholderDrawable: Int = 0, //Resource id of the drawable used to show while thumbnail is being downloaded
    val shape: Shape = Shape.DEFAULT,
    @JvmField val fromCacheOnly: Boolean = false,
) {
    @Keep
    enum class Shape {
        DEFAULT,
        CIRCLE,
        SQUIRCLE;
    }

    /**
     * CIRCLE gets the circle drawable, while DEFAULT and SQUIRCLE both get the square one.
     */
    private fun getPlaceholderDrawable(shape: Shape): Int {
        return when (shape) {
            Shape.CIRCLE -> R.drawable.mocha_circle
            else -> R.drawable.mocha_square
        }
    }

    fun into(imageView: ImageView) {
        val context = imageView.context
        load(context, imageView)
    }

    fun into(context: Context, callbacks: ThumbnailCallbacks) {
        load(context, callbacks = callbacks)
    }

    internal fun into(context: Context, target: Target<Bitmap>) {
        load(context, target = target)
    }

    private fun load(
        context: Context,
        view: ImageView? = null,
        callbacks: ThumbnailCallbacks? = null,
        target: Target<Bitmap>? = null,
    ) {
        val resources = context.resources

        // Zero means use the default size. For example, a Thumbnail(url) with no sizes takes both
        // dimensions from resources on its first load.
        if (this@Thumbnail.thumbWidth == 0) {
            this@Thumbnail.thumbWidth = resources.getDimensionPixelSize(R.dimen.mocha_thumbnail_width)
        }
        if (this@Thumbnail.thumbHeight == 0) {
            this@Thumbnail.thumbHeight = resources.getDimensionPixelSize(R.dimen.mocha_thumbnail_height)
        }

        // With fromCacheOnly, DATA caching is paired with onlyRetrieveFromCache, so the request
        // never goes to the network and yields nothing if the image is not cached.
        val cacheStrategy = when (this@Thumbnail.fromCacheOnly) {
            true -> DiskCacheStrategy.DATA
            else -> DiskCacheStrategy.AUTOMATIC
        }

        var requestOptions: RequestOptions =
            RequestOptions()
                .diskCacheStrategy(cacheStrategy)

        if (this@Thumbnail.shape == Shape.CIRCLE) {
            requestOptions = requestOptions.circleCrop()
        }

        var thumbnailRequestBuilder = Glide.with(context)
            .asBitmap()
            .placeholder(placeholderDrawable.takeIf { it != 0 } ?: getPlaceholderDrawable(this@Thumbnail.shape))
            .apply(requestOptions)
            .onlyRetrieveFromCache(this@Thumbnail.fromCacheOnly)
            .load(this@Thumbnail.url)

        if (this@Thumbnail.shape == Shape.SQUIRCLE) {
            // The mask is square at the larger side. For example, 120 by 80 gives a 120 mask.
            val maskSize = kotlin.math.max(this@Thumbnail.thumbWidth, this@Thumbnail.thumbHeight)
            thumbnailRequestBuilder = thumbnailRequestBuilder.transform(MaskTransformation(context, maskSize))
        }

        // Each destination that is not null starts its own request from the same builder, so
        // passing more than one loads the image more than once.
        view?.let { thumbnailRequestBuilder.into(it) }
        target?.let { thumbnailRequestBuilder.into(target) }
        callbacks?.let {

            // The callback target gets the shared main-thread handler and the resolved size, so
            // results reach callbacks on the main looper.
            thumbnailRequestBuilder.into(
                ThumbnailTarget(
                    commonHandler, callbacks, this@Thumbnail.thumbWidth, this@Thumbnail.thumbHeight,
                    WeakReference(callbacks)
                )
            )
        }
    }

    private companion object {
        /**
         * One handler on the main looper is shared by every Thumbnail.
         */
        private val commonHandler = Handler(Looper.getMainLooper())
    }
}
