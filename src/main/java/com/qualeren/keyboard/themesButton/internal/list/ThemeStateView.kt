/*
 * Draws a status badge on a theme list item. The badge is a tinted round background with an icon
 * centred over it. Setting state invalidates the view, and onDraw picks the drawables and colours
 * from styles for that state. A Selected item gets the applied icon, a Downloadable item gets the
 * download icon, and Available draws nothing.
 */
package com.qualeren.keyboard.themesButton.internal.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.themes.items.ThemeState
import hg.ThemeStyles

internal class ThemeStateView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    /**
     * Must be assigned before the first draw in the Selected or Downloadable state, or onDraw
     * throws UninitializedPropertyAccessException; the Available state never reads it.
     */
    lateinit var styles: ThemeStyles

    /**
     * The setter invalidates the view, so each new state is redrawn on the next frame.
     */
    var state: ThemeState = ThemeState.Available
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Centres the drawable at its own size, for example a 24px icon in a 100px wide view gets left
     * = (100 - 24) / 2 = 38.
     */
    fun Canvas.drawCenteredIntrinsic(drawable: Drawable) {
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        val left = (this@ThemeStateView.width - intrinsicWidth) / 2
        val top = (this@ThemeStateView.height - intrinsicHeight) / 2
        drawable.setBounds(left, top, left + intrinsicWidth, top + intrinsicHeight)
        drawable.draw(this)
    }

    /**
     * Forces a square of the dimension resource size regardless of the drawable's intrinsic size,
     * so the background circle is sized by the resource, not the asset.
     */
    fun Canvas.drawCenteredIconSize(drawable: Drawable) {
        val size = context.resources.getDimensionPixelSize(com.redraw.keyboard.theme.free2017goldkeyboard.R.dimen.mocha_themes_button_background_icon_size)
        val left = (this@ThemeStateView.width - size) / 2
        val top = (this@ThemeStateView.height - size) / 2
        drawable.setBounds(left, top, left + size, top + size)
        drawable.draw(this)
    }

    override fun onDraw(canvas: Canvas) {
        when (state) {
            ThemeState.Selected -> {
                val appliedTint = styles.colors().appliedBackgroundTint
                val backgroundDrawable = ContextCompat.getDrawable(
                    styles.context,
                    com.redraw.keyboard.theme.free2017goldkeyboard.R.drawable.mocha_themes_button_background
                )!!.mutate()
                // A transparent colour means "no tint", and the drawable keeps its own colours.
                if (appliedTint != Color.TRANSPARENT) {
                    backgroundDrawable.setTint(appliedTint)
                }
                // The background is drawn before the icon so the icon lands on top of it.
                canvas.drawCenteredIconSize(backgroundDrawable)

                val iconTint = styles.colors().iconTint
                val downloadableDrawable = ContextCompat.getDrawable(
                    styles.context,
                    com.redraw.keyboard.theme.free2017goldkeyboard.R.drawable.mocha_themes_button_applied
                )!!
                if (iconTint != Color.TRANSPARENT) {
                    downloadableDrawable.setTint(iconTint)
                }
                canvas.drawCenteredIntrinsic(downloadableDrawable)
            }

            ThemeState.Downloadable -> {
                val downloadableTint = styles.colors().downloadableBackgroundTint
                val backgroundDrawable = ContextCompat.getDrawable(
                    styles.context,
                    com.redraw.keyboard.theme.free2017goldkeyboard.R.drawable.mocha_themes_button_background
                )!!.mutate()
                if (downloadableTint != Color.TRANSPARENT) {
                    backgroundDrawable.setTint(downloadableTint)
                }
                canvas.drawCenteredIconSize(backgroundDrawable)

                val iconTint = styles.colors().iconTint
                val downloadableDrawable = ContextCompat.getDrawable(
                    styles.context,
                    com.redraw.keyboard.theme.free2017goldkeyboard.R.drawable.mocha_themes_button_downloadable
                )!!
                if (iconTint != Color.TRANSPARENT) {
                    downloadableDrawable.setTint(iconTint)
                }
                canvas.drawCenteredIntrinsic(downloadableDrawable)
            }

            ThemeState.Available -> {/* noop */
            }
        }
    }
}
