/*
 * Turns this layout into a sheet that can be dragged to change its height, but only in landscape.
 * onInterceptTouchEvent decides whether a vertical drag belongs to the sheet, based on the
 * expanded flag, browserPagePosition and the always-listen views. onTouchEvent then writes a
 * clamped height into expandableViewHandler.position. On release it either flings or snaps to the
 * collapsed or maximum height through animateHeight. The touch fields, the animator and the settle
 * runnable are shared by these paths. onSettled later sets expanded and notifies the listeners
 * once the height rests at either end.
 */
package com.jalbedor.browser.presentation.screen

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualeren.sdk.internal.framework.database.BrowserBinding
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import injection.BrowserHolder
import util.isLandscape
import app.keyboard2.DeferredAction
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import app.browser.search.CursorPositionBinder
import app.browser.search.CursorPositionHolder
import views.PagePosition
import app.ime.AnimationCallback
import app.ime.AppModule as Components
import app.ime.ViewsController
import app.animation.AnimatorUpdateHandler

class ExpandableNestedLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Raw screen Y of the latest ACTION_DOWN, or -1 before any touch. It is used for the drag
     * thresholds and the release velocity.
     */
    private var touchStartY = -1

    /**
     * Raw Y of the first move handled in onTouchEvent. -1 means no drag is in progress, and up or
     * cancel resets it to -1.
     */
    private var dragStartY = -1

    // Height when the drag started and the finger's latest position, so the sheet follows the drag
    private var dragStartHeight = -1
    private var dragY = -1

    /**
     * Owns the sheet height through position, and gives the collapsed height through viewsHandler.
     * It is assigned in init.
     */
    var expandableViewHandler: CursorPositionHolder

    /**
     * Pixels the finger must travel from touchStartY before a move is intercepted.
     */
    private val dragThreshold: Float = resources.getDimension(
        R.dimen.mocha_expandable_recycler_delta_threshold
    )

    /**
     * Release speed, in pixels per second, above which the sheet flings to an end instead of
     * snapping to the nearer one.
     */
    private val flingThreshold: Int = resources.getDimensionPixelSize(
        R.dimen.mocha_expandable_recycler_fling_threshold
    )

    /**
     * Set to true only by onSettled at full height. It is cleared when a downward drag starts from
     * the expanded state, or when the sheet settles collapsed.
     */
    private var expanded: Boolean = false

    /**
     * Single callback, run only when the sheet settles at full height.
     */
    private var expandListener: (() -> Unit)? = null

    /**
     * Run on each collapse in insertion order. They are iterated over a copy, so a callback may
     * add or remove listeners.
     */
    @JvmField val expandListeners: MutableSet<() -> Unit> = LinkedHashSet()

    private var animator: ValueAnimator? = null

    /**
     * While browserPagePosition would block a drag, a touch inside one of these views' screen
     * bounds can still start one.
     */
    var alwaysListenViews: List<View> = emptyList()

    /**
     * Null lifts the restriction. TOP allows a drag while expanded, and BOTTOM allows one while
     * collapsed.
     */
    var browserPagePosition: PagePosition? = null

    /**
     * Removed at the start of each handled touch, so a pending settle cannot fire in the middle of
     * a drag.
     */
    private val settleRunnable = DeferredAction(this, 8)
    /** Posted once a height animation ends (see AnimationCallback): the sheet settles where it stopped. */
    @JvmField val endAction: Runnable = settleRunnable

    @JvmField val handler = Handler(Looper.getMainLooper())

    /**
     * Each cast throws ClassCastException if the component is not of that type, and checkNotNull
     * throws IllegalStateException if there is no views handler.
     */
    init {
        val browserComponent = BrowserHolder.browserComponent
        val components = (browserComponent as BrowserBinding).components as Components
        val viewsHandler = components.viewsHandler
        checkNotNull(viewsHandler)
        expandableViewHandler = CursorPositionBinder(viewsHandler)
    }

    private fun getCollapsedHeight(): Int {
        return expandableViewHandler.viewsHandler.collapsedHeight
    }

    /**
     * Start height plus how far the finger has moved up. For example, a start height of 300,
     * dragStartY of 800 and dragY of 700 give 400. With no drag in progress, it returns the
     * current height.
     */
    private fun getInitialDragHeight(): Int {
        if (dragStartY == -1) return expandableViewHandler.position
        return dragStartHeight + dragStartY - dragY
    }

    /**
     * If the parent is not a View, this returns the negated offset, so the clamps elsewhere fall
     * back to the collapsed height.
     */
    private fun getMaxExpandHeight(): Int {
        val topOffset = resources.getDimensionPixelSize(R.dimen.mocha_expandable_top_offset)
        val inputViewHeight = (parent as? View)?.height ?: 0
        return inputViewHeight - topOffset
    }

    fun animateHeight(fromValue: Int, toValue: Int, duration: Long) {
        // Only one height animation runs at a time.
        this.animator?.cancel()
        val newAnimator = ValueAnimator.ofInt(fromValue, toValue)
        animator = newAnimator
        newAnimator.duration = duration
        newAnimator.addUpdateListener(AnimatorUpdateHandler(this, 7))
        newAnimator.addListener(AnimationCallback(this, 3))
        newAnimator.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Outside landscape, or while an animation runs, touches are never intercepted.
        if (context.isLandscape && animator?.isRunning != true) {
            val shouldProcess = if (expanded) {
                browserPagePosition == null || browserPagePosition == PagePosition.TOP
            } else {
                browserPagePosition == null || browserPagePosition == PagePosition.BOTTOM
            }
            // Otherwise only touches on one of the always-listen views are taken
            if (!shouldProcess) {
                val touchX = ev.rawX
                val touchY = ev.rawY
                val isTouchingAlwaysListenViews = alwaysListenViews.any {
                    val location = IntArray(2)
                    it.getLocationOnScreen(location)
                    val left = location[0]
                    val top = location[1]
                    val right = (left + it.width).toFloat()
                    val bottom = (top + it.height).toFloat()
                    touchX > left && touchX < right && touchY > top && touchY < bottom
                }
                if (!isTouchingAlwaysListenViews) return false
            }
            // Once a touch is taken here, any animation and pending settle stop, leaving the sheet
            // where the finger caught it.
            animator?.cancel()
            handler.removeCallbacks(settleRunnable)
            val v = ev.rawY.toInt()
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = v
                    // The down is recorded but not intercepted, so children still receive taps.
                    return false
                }
                MotionEvent.ACTION_MOVE -> {
                    val delta = v - touchStartY
                    if (expanded) {
                        // While expanded, only a downward drag past the threshold is taken, and
                        // only when the content cannot scroll further up. expanded is cleared at
                        // once, so the rest of the gesture is treated as a collapse.
                        if (delta > dragThreshold && !canScrollVertically(-1)) {
                            expanded = false
                            return true
                        }
                        return false
                    } else {
                        // While collapsed, a drag past the threshold in either direction is
                        // intercepted.
                        return abs(delta) > dragThreshold
                    }
                }
                MotionEvent.ACTION_UP -> return false
                else -> Unit
            }
            // Other actions, such as cancel, are intercepted only while expanded.
            return expanded
        }
        return false
    }
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        handler.removeCallbacks(settleRunnable)
        dragY = ev.rawY.toInt()
        when (ev.action) {
            // Outside landscape the down reaches here without onInterceptTouchEvent recording it
            MotionEvent.ACTION_DOWN -> touchStartY = dragY
            // The first move only records the start point and height. This keeps the sheet from
            // jumping, and later moves resize it.
            MotionEvent.ACTION_MOVE -> {
                if (dragStartY == -1) {
                    dragStartY = ev.rawY.toInt()
                    dragStartHeight = expandableViewHandler.position
                } else {
                    // Clamped to the maximum first and then to the collapsed height, so the
                    // collapsed height wins if the maximum is smaller.
                    val currentHeight = max(getCollapsedHeight(), min(getInitialDragHeight(), getMaxExpandHeight()))
                    expandableViewHandler.position = currentHeight
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val newHeight = max(getCollapsedHeight(), min(getInitialDragHeight(), getMaxExpandHeight()))
                expandableViewHandler.position = newHeight
                dragStartY = -1
                // Velocity is the whole displacement since the down divided by the gesture time,
                // with positive meaning downward. For example, 300 px in 0.2 s gives 1500. With
                // zero time, toInt turns an infinite quotient into Int.MAX_VALUE or Int.MIN_VALUE,
                // and 0/0 into 0.
                val duration = ev.eventTime - ev.downTime
                val seconds = duration / 1000f
                val delta = ev.rawY.toInt() - touchStartY
                val velocity = round(delta / seconds).toInt()
                // A fast downward release collapses and a fast upward one expands. Otherwise the
                // nearer end by current height wins. For example, with a maximum of 1000, a
                // collapsed height of 200 and a height of 700, 300 < 500, so the sheet expands.
                val (target, animate) = when {
                    velocity > flingThreshold -> getCollapsedHeight() to true
                    velocity < -flingThreshold -> getMaxExpandHeight() to true
                    getMaxExpandHeight() - this.height < this.height - getCollapsedHeight() -> getMaxExpandHeight() to false
                    else -> getCollapsedHeight() to false
                }
                // Already at the target, the sheet settles straight away without animating.
                if (newHeight == target) {
                    handler.post(settleRunnable)
                } else {
                    // A fling lasts distance divided by speed. For example, 400 px at 2000 px/s
                    // takes 200 ms. Snaps take 500 ms.
                    animateHeight(newHeight, target, if (animate) (abs(newHeight - target).toFloat() / abs(velocity) * 1000).toLong() else 500L)
                }
            }
        }
        // The event is consumed only while expanded.
        return expanded
    }

    fun expandFully() {
        // Ignored while a height animation is running.
        if (animator?.isRunning == true) return
        animateHeight(expandableViewHandler.position, getMaxExpandHeight(), 500L)
    }

    fun setOnExpandListener(callback: () -> Unit) {
        // Replaces any earlier callback.
        expandListener = callback
    }

    companion object {

        @JvmField
        val INITIAL_STATE = 0

        // Updates the expanded state once the height has stopped at either end
        @JvmStatic
        fun onSettled(layout: ExpandableNestedLayout) {
            // State changes only on exact equality with an end, and other heights leave everything
            // unchanged. If both ends are equal, the expanded branch wins.
            when (layout.expandableViewHandler.position) {
                layout.getMaxExpandHeight() -> {
                    layout.expanded = true
                    layout.expandListener?.invoke()
                }
                layout.getCollapsedHeight() -> {
                    layout.expanded = false
                    for (callback in layout.expandListeners.toSet()) {
                        callback.invoke()
                    }
                }
            }
        }
    }
}
