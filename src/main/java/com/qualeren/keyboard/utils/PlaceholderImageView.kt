/*
 * Shows a placeholder drawable that can pulse in alpha while Glide loads an image into a second
 * child view, then swaps to the image. The view acts as its own Glide listener: success hides the
 * placeholder, and failure leaves it visible at full alpha. The pulse stops when the view is
 * detached and resumes on attach only if state is still ANIMATED_PLACEHOLDER. An optional aspect
 * ratio from XML fixes the height relative to the width during measurement.
 */
package com.qualeren.keyboard.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import app.keyboard.callbacks.ImageState
import com.bumptech.glide.request.RequestListener

/**
 * ImageView that shows an animated placeholder until an image is loaded and can keep a fixed aspect ratio.
 */
class PlaceholderImageView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), RequestListener<Drawable> {

    /**
     * Pulses the placeholder's alpha from 1 to 0.5 and back, 500 ms each way, until cancelled. The
     * listener reads placeholderView only when an update fires, so the later declaration order is
     * not a problem.
     */
    @JvmField val animator = ValueAnimator.ofFloat(1f, 0.5f).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 500
        addUpdateListener {
            placeholderView.alpha = animatedValue as Float
        }
    }

    /**
     * Added before the image view; FrameLayout draws children in order, so the image draws above
     * the placeholder.
     */
    @JvmField val placeholderView = ImageView(context).apply {
        scaleType = defaultScaleType
        addView(this)
    }
    val image = ImageView(context).apply {
        scaleType = defaultScaleType
        addView(this)
    }

    @JvmField var state = ImageState.NONE
    /**
     * -1 disables the ratio; any other value must be a height-to-width ratio in (0, 1], or the
     * setter throws. Each change requests a new layout.
     */
    private var aspectRatio = -1f
        set(value) {
            if (value != -1f && (value <= 0f || value > 1f)) {
                throw IllegalArgumentException()
            }
            field = value
            requestLayout()
        }

    init {
        // In the layout editor no load happens, so a lock icon fills the image view as a preview.
        if (isInEditMode) {
            image.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.mocha_ic_lock,
                    context.theme
                )
            )
        }

        context.obtainStyledAttributes(
            attrs,
            intArrayOf(R.attr.mocha_utils_placeholder_aspect_ratio),
            0,
            0
        ).apply {
            // A missing attribute gives -1; an out-of-range value in XML makes the constructor
            // throw through the setter.
            aspectRatio = getFloat(0, -1f)
            recycle()
        }
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        state = ImageState.IMAGE
        setImageVisible(true)
        animator.cancel()
        // Returning false lets Glide still put the drawable into the target image view.
        return false
    }

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // On failure the placeholder stays visible but stops pulsing, at full alpha.
        state = ImageState.PLACEHOLDER
        placeholderView.alpha = 1f
        animator.cancel()
        return false
    }

    fun loadImage(
        placeholder: Drawable,
        url: String?,
        scaleType: ImageView.ScaleType = defaultScaleType,
    ) {
        // A null or empty url shows a still placeholder and starts no request.
        if (url.isNullOrEmpty()) {
            showPlaceholder(placeholder, animated = false)
        } else {
            // The placeholder pulses while the request runs; onResourceReady or onLoadFailed then
            // ends the pulse.
            showPlaceholder(placeholder, animated = true)
            val requestManager = Glide.with(context)
            requestManager.asDrawable()
                .load(url)
                .listener(this)
                .into(image)
            image.scaleType = scaleType
        }
    }

    /**
     * Sets a drawable directly, without Glide, and moves to the same IMAGE state as a successful
     * load.
     */
    fun showImage(image: Drawable, scaleType: ImageView.ScaleType) {
        state = ImageState.IMAGE

        setImageVisible(true)
        this.image.run {
            setImageDrawable(image)
            setScaleType(scaleType)
        }
        animator.cancel()
    }

    private fun setImageVisible(visible: Boolean) {
        if (visible) {
            // INVISIBLE rather than GONE keeps both children in the layout, so switching does not
            // change the size.
            placeholderView.visibility = View.INVISIBLE
            image.visibility = View.VISIBLE
        } else {
            image.visibility = View.INVISIBLE
            placeholderView.visibility = View.VISIBLE
        }
    }

    fun showPlaceholder(placeholder: Drawable, animated: Boolean) {
        state = if (animated) {
            ImageState.ANIMATED_PLACEHOLDER
        } else {
            ImageState.PLACEHOLDER
        }

        placeholderView.setImageDrawable(placeholder)
        setImageVisible(false)
        if (animated) {
            // Checking isRunning avoids restarting a pulse that is already under way.
            if (!animator.isRunning) {
                animator.start()
            }
        } else {
            animator.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (state == ImageState.ANIMATED_PLACEHOLDER) {
            // Detaching cancels the animator, so a still-pending load needs the pulse started
            // again here.
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when {
            aspectRatio == -1f -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }

            else -> {
                // With a ratio, a width spec size of 0 derives width from height: 100px high at
                // 0.5 gives 200px wide. Otherwise height follows width: 300px wide at 0.5 gives
                // 150px high.
                val specWidth = getSize(widthMeasureSpec)
                val specHeight = getSize(heightMeasureSpec)
                if (specWidth == 0) {
                    super.onMeasure(
                        makeMeasureSpec((specHeight / aspectRatio).toInt(), EXACTLY),
                        makeMeasureSpec(specHeight, EXACTLY)
                    )
                } else {
                    super.onMeasure(
                        makeMeasureSpec(specWidth, EXACTLY),
                        makeMeasureSpec((specWidth * aspectRatio).toInt(), EXACTLY)
                    )
                }
            }
        }
    }

    companion object {
        @JvmField val defaultScaleType = ImageView.ScaleType.FIT_XY
    }
}
