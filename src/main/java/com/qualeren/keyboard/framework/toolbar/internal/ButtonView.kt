/*
 * Draws a toolbar button's image with two optional extras around it: a filled circle behind it
 * while pressed, in a colour read from a callback the toolbar sets, and a badge dot inside the top
 * right padding while hasNotification is true. Each setter and each drawable-state change calls
 * invalidate, so onDraw runs again with the new state.
 */
package com.qualeren.keyboard.framework.toolbar.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * One toolbar button's image. While pressed it draws a round background in the colour the toolbar
 * gives, and while its button has new content it draws a badge dot in the top end corner.
 */
class ButtonView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * Called on every pressed draw rather than cached, so a colour change shows on the next press;
     * a result that is not an Int draws no circle.
     */
    private var getPressedBackgroundColor: (() -> Any?)? = null

    var hasNotification: Boolean = false
        private set

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.mocha_toolbar_badge)
    }

    fun setGetPressedBackgroundColor(getColor: () -> Any?) {
        getPressedBackgroundColor = getColor
        invalidate()
    }

    fun setHasNotification(hasNotification: Boolean) {
        if (this.hasNotification != hasNotification) {
            this.hasNotification = hasNotification
            invalidate()
        }
    }

    /**
     * Pressed is part of the drawable state, so this redraw is what shows and hides the pressed
     * circle.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val pressedColor = if (isPressed) getPressedBackgroundColor?.invoke() as? Int else null
        if (pressedColor != null) {
            backgroundPaint.color = pressedColor
            // The circle fills the shorter side: a 48x40 view gets radius 20 centred at (24, 20).
            canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, backgroundPaint)
        }
        super.onDraw(canvas)
        if (hasNotification) {
            val radius = resources.getDimension(R.dimen.mocha_toolbar_button_badge_radius)
            canvas.drawCircle(width - paddingRight - radius, paddingTop + radius, radius, badgePaint)
        }
    }
}
