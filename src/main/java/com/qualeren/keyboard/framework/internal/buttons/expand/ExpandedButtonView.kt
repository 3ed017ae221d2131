/*
 * Draws one item by hand: a tinted background with a centred icon, an optional notification dot at
 * the background's top-right corner, and a text label below. Colours come from a theme built at
 * construction. Setting title, icon, useTint, hasNotifications or enabled triggers a redraw.
 * onMeasure keeps the width the parent gives and derives the height from the fixed item dimensions
 * plus the wrapped label.
 */
package com.qualeren.keyboard.framework.internal.buttons.expand

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.withTranslation
import app.chat.ChatStyles
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import db.SdkHolder
import app.theme.BackgroundStyles

/**
 * Percentage of the tint colour's alpha given to the background; an opaque tint (255) gives 255 *
 * 10 * 0.01 = 25.
 */
private const val BACKGROUND_ALPHA = 10

internal class ExpandedButtonView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Built once per view; titlePaint, notificationPaint and background read its toolbarItemsColor
     * only at construction, while the icon tint reads it again on every update.
     */
    val themeProvider = SdkHolder.privateInstance.let { component ->
        val themeRepository = component.themesRepository()
        ChatStyles(
            component.context,
            themeRepository,
            BackgroundStyles(component.themesRepository())
        )
    }

    private val titlePaint = (TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        color = themeProvider.colors.toolbarItemsColor
        textSize = resources.getDimension(R.dimen.mocha_expanded_buttons_item_label_text_size)
    })

    /**
     * Setting it only redraws; a changed label height is picked up at the next measure pass.
     */
    var title: String? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A new StaticLayout is built on every read, wrapped to measuredWidth, which is 0 before the
     * first measure.
     */
    private val _title: StaticLayout?
        get() {
            return title?.let { title ->
                StaticLayout.Builder.obtain(
                    title, 0, title.length, titlePaint, measuredWidth
                ).build()
            }
        }

    private val itemWidth: Float =
        resources.getDimension(R.dimen.mocha_expanded_buttons_item_background_width)

    private val itemHeight: Float =
        resources.getDimension(R.dimen.mocha_expanded_buttons_item_background_height)

    private val notificationOuterRadius: Float =
        resources.getDimension(R.dimen.mocha_expanded_buttons_item_notification_outer_radius)

    private val notificationRadius: Float =
        resources.getDimension(R.dimen.mocha_expanded_buttons_item_notification_radius)

    private val labelGap: Float =
        resources.getDimension(R.dimen.mocha_expanded_buttons_item_label_background_gap)

    /**
     * Erases whatever it covers; used to cut a gap around the notification dot.
     */
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    private val notificationPaint = Paint().apply {
        color = themeProvider.colors.toolbarItemsColor
        isAntiAlias = true
    }

    private val background: Drawable = themeProvider.context.let { themeContext ->
        val tintColor = themeProvider.colors.toolbarItemsColor
        // Background uses the tint color at a fraction of its alpha
        val backgroundColor = ColorUtils.setAlphaComponent(
            tintColor,
            (Color.alpha(tintColor) * BACKGROUND_ALPHA * 0.01f).toInt()
        )
        // A zero result, from a black tint whose scaled alpha rounds down to 0, leaves the
        // drawable untinted.
        ContextCompat.getDrawable(themeContext, R.drawable.mocha_more_item_background)!!.apply {
            if (backgroundColor != 0) {
                setTint(backgroundColor)
            }
        }
    }

    private var iconDrawable: Drawable? = null

    var icon: Drawable?
        get() = iconDrawable
        set(value) {
            iconDrawable = value
            updateIconTint()
        }

    var useTint = false
        set(value) {
            field = value
            updateIconTint()
        }

    var hasNotifications: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * mutate() keeps the tint and alpha changes on this drawable's own state rather than on others
     * sharing the same resource. Disabled views draw the icon at about half alpha (127 of 255).
     */
    private fun updateIconTint() {
        var newIcon = iconDrawable
        newIcon = newIcon?.mutate()?.apply {
            setTint(themeProvider.colors.toolbarItemsColor)
            // An icon that keeps its own colours (useTint false) has the tint taken off again.
            if (!useTint) setTintList(null)
            alpha = if (isEnabled) {
                255
            } else {
                127
            }
        }
        iconDrawable = newIcon

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // startX centres the background horizontally, and startY leaves room above it for the
        // notification dot's outer radius.
        val startX = (measuredWidth - itemWidth) / 2
        val startY = notificationOuterRadius

        // Draw text label

        val labelStartX = measuredWidth / 2f
        // The label begins labelGap below the bottom of the background.
        val labelStartY = startY + itemHeight + labelGap
        canvas.withTranslation(labelStartX, labelStartY) {
            _title?.draw(this)
        }

        // Draw background
        canvas.withTranslation(startX, startY) {
            // The background fills the fixed item size from the translated origin.
            val backgroundWidth = itemWidth.toInt()
            val backgroundHeight = itemHeight.toInt()
            val padding = 0
            background.setBounds(
                padding,
                padding,
                backgroundWidth,
                backgroundHeight
            )
            background.draw(canvas)

            // Draw icon
            icon?.let { icon ->
                icon.setBounds(
                    ((itemWidth - icon.intrinsicWidth) / 2).toInt(),
                    ((itemHeight - icon.intrinsicHeight) / 2).toInt(),
                    ((icon.intrinsicWidth + itemWidth) / 2).toInt(),
                    ((itemHeight + icon.intrinsicHeight) / 2).toInt()
                )
                // The bounds above centre the icon at its intrinsic size, e.g. a 24 px icon in a
                // 56 px item spans 16 to 40.
                icon.draw(canvas)
            }

            // Draw notification if present
            if (hasNotifications) {
                // A circle of the outer radius at the background's top-right corner is cleared
                // first, leaving a transparent ring between the dot and whatever it overlaps.
                canvas.drawCircle(itemWidth, 0f, startY, clearPaint)
                canvas.drawCircle(itemWidth, 0f, notificationRadius, notificationPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // super.onMeasure must run first, because _title wraps to the measuredWidth it sets. E.g.
        // 4 + 56 + 8 + 20 = 88 px; without a title the label adds nothing.
        val measuredHeight =
            notificationOuterRadius + itemHeight + labelGap + (_title?.height
                ?: 0)
        setMeasuredDimension(measuredWidth, measuredHeight.toInt())
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateIconTint()
    }

    init {
        // A software layer makes the CLEAR paint erase only this view's own pixels rather than
        // what lies beneath it.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }
}
