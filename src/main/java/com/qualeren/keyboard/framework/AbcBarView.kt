/*
 * A fixed-height keyboard bar built on ConstraintLayout. It holds an ABC button pinned to the
 * start, a divider after it, a backspace pinned to the end and hidden at first, and at most one
 * swappable context view stretched between the divider and whichever end anchor applies. It works
 * only inside the running input method: the IME is read from Instrumentation and is needed both at
 * construction and on attach. Colors come from the SDK theme and are reapplied at construction, on
 * attach and on every theme change, which the view receives by registering as a lifecycle listener
 * while it is attached.
 */
package com.qualeren.keyboard.framework

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import app.analytics2.AnalyticsEvent
import app.events.AnalyticsEvents

import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener
import com.redraw.keyboard.theme.free2017goldkeyboard.R

import db.SdkHolder

import app.ime.LifecycleListener

import runtime.Instrumentation

class AbcBarView
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : ConstraintLayout(context, attrs, -1), LifecycleListener {
        private val abcButton: ImageButton
        private val divider: View
        val backspace: ImageButton
        private var contextView: View? = null

        // Evaluated on each access, so it always reads the current IME; when none is running it
        // throws RuntimeException rather than returning null.
        private val mochaIme get() =
            Instrumentation.ime ?: run {
                throw RuntimeException(
                    """
                    IME is destroyed
                    This view depends on MochaIME, can't be used simply in activity/fragment""".trimIndent(),
                )
            }

        // Re-read on each access, so updateColors always uses the theme that is current.
        private val styles get() = SdkHolder.privateInstance.theme()

        init {
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.mocha_abc_bar_padding_vertical)
            // Keeps the existing horizontal padding and replaces only the top and bottom padding.
            setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)

            abcButton =
                ImageButton(context).apply {
                    layoutParams = generateDefaultLayoutParams().apply {
                        val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_padding_horizontal)
                        val height = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_button_height)
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        this.height = height
                        marginStart = paddingHorizontal
                    }
                    background = ColorDrawable(Color.TRANSPARENT)
                    // Each child needs a real id because ConstraintSet connects views by id.
                    id = generateViewId()
                    setImageResource(R.drawable.mocha_keyboard_emoji_abc)
                    // A click tracks an analytics event only when the navigator's top entry has a
                    // mode, then clears the navigator.
                    setOnClickListener {
                        (mochaIme.navigator.peek())
                            ?.mode
                            ?.let { item ->
                                SdkHolder.privateInstance.analytics().track(
                                    AnalyticsEvents.create(AnalyticsEvent.DEFAULT_CONFIG, "abc", item, null, null, 12),
                                    false,
                                )
                            }
                        // The navigator is cleared even when there was nothing to track.
                        mochaIme.navigator.clear()
                    }
                }
            addView(abcButton)

            divider =
                View(context).apply {
                    // Hidden until setContextView supplies a view.
                    visibility = View.GONE
                    layoutParams = generateDefaultLayoutParams().apply {
                        val dividerWidth = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_divider_width)
                        val dividerHeight = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_divider_height)
                        val dividerMargin = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_divider_start_margin)
                        width = dividerWidth
                        height = dividerHeight
                        marginStart = dividerMargin
                    }
                    id = generateViewId()
                }
            addView(divider)

            backspace =
                ImageButton(context).apply {
                    // Nothing in this class makes the backspace visible; callers use the public
                    // property to show it.
                    visibility = View.GONE
                    setOnTouchListener(
                        DeleteKeyOnTouchListener(context).apply {
                            // mochaIme is read during init, so building this view outside a
                            // running IME throws at construction.
                            ime = mochaIme
                        },
                    )
                    layoutParams = generateDefaultLayoutParams().apply {
                        val height = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_button_height)
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        this.height = height
                    }
                    background = null
                    id =
                        generateViewId()
                    setImageResource(R.drawable.mocha_keyboard_theme_default_backspace)
                }
            addView(backspace)
            // clone captures the children's current layout params, the connects add the anchors
            // and applyTo writes the result back onto this layout.
            ConstraintSet()
                .apply {
                    clone(this@AbcBarView)
                    connect(abcButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(abcButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(abcButton.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(divider.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(divider.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(divider.id, ConstraintSet.START, abcButton.id, ConstraintSet.END)
                    connect(backspace.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(backspace.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(backspace.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }.applyTo(this)
            updateColors()
        }

        fun setContextView(view: View?) {
            // Views compare by identity, so passing the view that is already shown does nothing,
            // including no re-layout.
            if (view == contextView) {
                return
            }
            // Any previous context view is removed in both branches, so the bar holds at most one.
            contextView =
                if (view == null) {
                    contextView?.let { removeView(it) }
                    null
                } else {
                    contextView?.let { removeView(it) }
                    view.apply {
                        // A view without an id gets one, because the constraints below need an id.
                        if (id == View.NO_ID) id = generateViewId()
                        layoutParams =
                            LayoutParams(0, 0)
                        addView(this)
                    }
                }
            // Once a context view is removed, the divider stays INVISIBLE rather than GONE and
            // still takes up its width.
            divider.visibility = View.INVISIBLE
            contextView?.let { contextView ->
                ConstraintSet()
                    .apply {
                        val contextViewId = contextView.id
                        divider.visibility = View.VISIBLE
                        clone(this@AbcBarView)
                        connect(contextViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(contextViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        connect(contextViewId, ConstraintSet.START, divider.id, ConstraintSet.END)
                        // The end anchor reflects the backspace's visibility at the time of this
                        // call. If the backspace becomes visible afterwards, the context view
                        // stays pinned to the parent's end until setContextView is called again
                        // with a different view.
                        if (backspace.visibility == View.VISIBLE) {
                            connect(contextViewId, ConstraintSet.END, backspace.id, ConstraintSet.START)
                        } else {
                            connect(contextViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        }
                    }.applyTo(this)
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            updateColors()
            // Paired with the removal in onDetachedFromWindow, so only attached bars receive theme
            // changes.
            mochaIme.lifecycleOwner.addLifecycleListener(this)
        }

        fun updateColors() {
            setBackground(styles.toolbarBackground())
            backspace.imageTintList = ColorStateList.valueOf(styles.iconColor())

            abcButton.imageTintList = ColorStateList.valueOf(styles.iconColor())
            val color = styles.textColor()
            divider.setBackgroundColor(color)
        }

        override fun onDetachedFromWindow() {
            mochaIme.lifecycleOwner.removeLifecycleListener(this)
            super.onDetachedFromWindow()
        }

        // The width is taken exactly from the parent's spec, and the height is always the
        // bar-height dimension, whatever the children or the parent request.
        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(
                    resources.getDimensionPixelSize(R.dimen.mocha_abc_bar_height),
                    MeasureSpec.EXACTLY,
                ),
            )
        }

        // This is the only lifecycle callback this view reacts to; the others are left empty.
        override fun onThemeChanged() {
            updateColors()
        }

        override fun onStart() {
        }

        override fun onStop() {
        }

        override fun onCreate() {
        }

        override fun onResume() {
        }

        override fun onPause() {
        }

        override fun onRestart() {
        }

        override fun onDestroy() {
        }
    }
