/*
 * Lets the user resize a panel by dragging vertically on this list, then settles the panel at its
 * collapsed or its maximum height. In landscape, onInterceptTouchEvent records the down position
 * and claims vertical moves past deltaThreshold. onTouchEvent then follows the finger through
 * applyDragHeight and, on release, picks a target from the fling speed or the nearer bound and
 * animates to it. All heights go through viewsHandler, which must be set first. Each resize that
 * completes posts settleRunnable on the main-thread handler, so viewsHandler.updateSettledState
 * runs once the height has stopped changing.
 */
package com.qualeren.keyboard.framework.internal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import app.ime.ViewsHandler
import scrolling.MochaSdkPropertiesCompanion
import util.isLandscape
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

internal class ExpandableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs, 0), RecyclerView.OnItemTouchListener {

    @JvmField
    var expandCallback: (() -> Unit)? = null

    @JvmField
    var collapseCallback: (() -> Unit)? = null

    /**
     * Pixel distance the finger must travel from its down position before a vertical move is
     * claimed as a resize drag.
     */
    private val deltaThreshold =
        resources.getDimension(R.dimen.mocha_expandable_recycler_delta_threshold)

    /**
     * Release speed in pixels per second beyond which the panel jumps to a bound in the fling's
     * direction instead of to the nearer bound.
     */
    private val flingThreshold =
        resources.getDimensionPixelSize(R.dimen.mocha_expandable_recycler_fling_threshold)

    /**
     * Computed once, on first use, as the top of the content view's parent, so later layout
     * changes are not picked up; yields 0 when there is no content view or no parent.
     */
    private val topOffsetLazy = lazy {
        val contentParent = viewsHandler.contentView?.parent
        if (contentParent != null) {
            (contentParent as View).top
        } else {
            0
        }
    }

    private val topOffset: Int
        get() = topOffsetLazy.value

    /**
     * -1 means unset. A 1200 px content parent whose top is at 200 px then gives a limit of 1000;
     * with no such parent the limit is this view's own height.
     */
    var maxExpandHeight: Int = -1
        get() {
            if (field != -1) {
                return field
            }
            // Without an explicit value, expand up to the content parent's height
            val contentParent = viewsHandler.contentView?.parent as? View
            return if (contentParent != null) {
                contentParent.height - topOffset
            } else {
                height
            }
        }

    /**
     * -1 means unset, and every read then defers to viewsHandler.getCollapsedHeight().
     */
    var collapsedHeight: Int = -1
        get() = if (field == -1) viewsHandler.getCollapsedHeight() else field

    /**
     * Must be assigned before touches, collapse or an unset maxExpandHeight are used, since those
     * paths dereference it.
     */
    lateinit var viewsHandler: ViewsHandler

    /**
     * Kept so that a new touch, a new animation or an instant collapse can cancel the running
     * resize.
     */
    @JvmField
    var heightAnimator: ValueAnimator? = null

    /**
     * Raw screen Y of the last ACTION_DOWN seen by the interceptor; used both for the intercept
     * delta and for the release speed.
     */
    private var touchStartY = -1
    /**
     * Panel height when the drag origin was recorded; applyDragHeight adds the finger's travel to
     * it.
     */
    private var startHeight = -1
    /**
     * -1 while no drag is in progress; set by the first claimed ACTION_MOVE and reset on release.
     */
    private var dragOriginY = -1

    /**
     * Passed unchanged to every viewsHandler.setHeight call made here.
     */
    var adjustKeyboardInsetsOnScroll: Boolean = false

    /**
     * Receives events only after onInterceptTouchEvent has returned true. The first MOVE only
     * records the origin and start height, so the panel starts following the finger from the
     * second MOVE.
     */
    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
        // A pending settle would report a state that this gesture is about to change.
        handler.removeCallbacks(settleRunnable)
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (dragOriginY == -1) {
                    dragOriginY = event.rawY.toInt()
                    startHeight = viewsHandler.getCurrentHeight()
                } else {
                    applyDragHeight(event)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Without a recorded origin there is no drag to apply; keep the current height.
                val currentHeight = if (dragOriginY == -1) {
                    viewsHandler.getCurrentHeight()
                } else {
                    applyDragHeight(event)
                }
                dragOriginY = -1

                // Seconds from the gesture's DOWN to this release. The speed below is in pixels
                // per second and is positive when the finger moved down, e.g. 600 px down in 0.3 s
                // gives 2000.
                val elapsedTime = (event.eventTime - event.downTime).toFloat() / 1000
                val speed = round(
                    ((event.rawY.toInt() - touchStartY) / elapsedTime).toDouble()
                ).toFloat().toInt()

                val isFastSwipe: Boolean
                val targetHeight: Int
                // A fast downward release collapses and a fast upward release expands; otherwise
                // the panel goes to whichever bound is nearer, and a tie collapses.
                when {
                    speed > flingThreshold -> {
                        targetHeight = collapsedHeight
                        isFastSwipe = true
                    }

                    speed < -flingThreshold -> {
                        targetHeight = maxExpandHeight
                        isFastSwipe = true
                    }

                    else -> {
                        // E.g. bounds 300 and 1000 with the panel at 700: it is 300 from max and
                        // 400 from min, so it expands.
                        val settledHeight = viewsHandler.getCurrentHeight()
                        val currentFromMax = maxExpandHeight - settledHeight
                        val currentFromMin = settledHeight - collapsedHeight
                        targetHeight = if (currentFromMax < currentFromMin) {
                            maxExpandHeight
                        } else {
                            collapsedHeight
                        }
                        isFastSwipe = false
                    }
                }
                if (currentHeight == targetHeight) {
                    // Post the settle runnable if there is no animation to fire it.
                    handler.post(settleRunnable)
                } else {
                    // A fling keeps its release speed, with duration = distance / speed, e.g. 700
                    // px at 2000 px/s gives 350 ms; a slow release always takes 500 ms.
                    val duration = if (isFastSwipe) {
                        (abs(currentHeight - targetHeight).toFloat() / abs(speed) * 1000).toLong()
                    } else {
                        500L
                    }
                    animateHeight(currentHeight, targetHeight, duration)
                }
            }
        }
    }

    /**
     * Check whether the finger moves alone Y-axe. If it does and the finger is
     * down, intercept the events to prevent the content view from scrolling.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        // Outside landscape, pass through touch events to the content view
        if (!context.isLandscape) {
            return false
        }

        // Any touch stops an ongoing resize and a pending settle, so the finger takes over from
        // the height reached so far.
        heightAnimator?.cancel()
        handler.removeCallbacks(settleRunnable)

        // Record the touch position on the screen
        val eventY = event.rawY.toInt()
        return when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger is below where it went down.
                val yDelta = eventY - touchStartY
                // When the layout manager supports scroll control and scrolling is on, only a
                // downward pull past the threshold with the list already at its top is claimed,
                // and claiming it turns list scrolling off. Otherwise any vertical travel past the
                // threshold, in either direction, is claimed.
                scrollControl?.let {
                    if (it.isScrollEnabled()) {
                        // Only intercept above scrolling motion until we reach the top
                        if (yDelta > deltaThreshold && !canScrollVertically(-1)) {
                            it.setScrollEnabled(false)
                            return true
                        }
                        return false
                    }
                }
                abs(yDelta) > deltaThreshold
            }

            MotionEvent.ACTION_DOWN -> {
                // The DOWN itself is never claimed; it only fixes the reference point for later
                // moves and for the release speed.
                touchStartY = eventY
                false
            }

            else -> false
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // no impl, ignore this callback
    }

    /**
     * Replaces any running animation, and each frame writes the animated height through
     * viewsHandler. The animator calls onAnimationEnd after onAnimationCancel as well, so the
     * canceled flag makes sure only an animation that runs to its end posts the settle callback.
     */
    private fun animateHeight(startHeight: Int, endHeight: Int, duration: Long) {
        heightAnimator?.cancel()
        val animator = ValueAnimator.ofInt(startHeight, endHeight).also {
            heightAnimator = it
        }

        animator.duration = duration
        animator.addUpdateListener { animation ->
            viewsHandler.setHeight(
                animation.animatedValue as Int,
                adjustKeyboardInsetsOnScroll
            )
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            private var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!canceled) {
                    // Post the settle runnable once the animation has finished.
                    handler.post(settleRunnable)
                }
            }
        })
        animator.start()
    }

    /**
     * Collapses the panel to its collapsed height.
     *
     * @param animateCollapse when true animate the collapse height, otherwise
     * immediately snap to collapsed.
     */
    fun collapse(animateCollapse: Boolean) {
        // Cancelling first stops a later animation frame from overwriting the collapsed height;
        // the settle is posted here because no animation will post it.
        if (!animateCollapse) {
            heightAnimator?.cancel()
            viewsHandler.setHeight(collapsedHeight, adjustKeyboardInsetsOnScroll)
            handler.post(settleRunnable)
        } else {
            // Starts from the present height and always takes 500 ms, whatever the distance.
            animateHeight(viewsHandler.getCurrentHeight(), collapsedHeight, 500L)
        }
    }

    /**
     * Moving the finger up raises the panel by the same number of pixels, clamped to
     * collapsedHeight..maxExpandHeight. E.g. start height 500, origin Y 900 and finger at 700 give
     * 700, which is kept if max is at least 700. Returns the height actually applied.
     */
    private fun applyDragHeight(event: MotionEvent): Int {
        val deltaWithOrigin = dragOriginY - event.rawY.toInt()
        val currentHeight = startHeight + deltaWithOrigin
        val targetHeight = max(
            collapsedHeight,
            min(currentHeight, maxExpandHeight)
        )
        viewsHandler.setHeight(targetHeight, adjustKeyboardInsetsOnScroll)

        return targetHeight
    }

    /**
     * One shared instance, so removeCallbacks can drop a pending post before it runs.
     */
    @JvmField
    val settleRunnable = Runnable { viewsHandler.updateSettledState() }
    /**
     * Main-looper handler that carries every settle post in this class.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * Registering itself as an item touch listener is what routes touches to onInterceptTouchEvent
     * and onTouchEvent above; item animations are turned off.
     */
    init {
        addOnItemTouchListener(this)
        itemAnimator = null
    }

    /**
     * Scrolling depends on the orientation, so update it and scroll back to
     * the first position.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // List scrolling is allowed only outside landscape, and outside landscape the resize
        // gesture is never intercepted.
        scrollControl?.setScrollEnabled(!context.isLandscape)
        layoutManager?.scrollToPosition(0)
    }

    /**
     * Non-null only when the current layout manager implements the scroll-control interface;
     * otherwise the interceptor falls back to the plain threshold check.
     */
    private var scrollControl: MochaSdkPropertiesCompanion? = null

    override fun setLayoutManager(layout: LayoutManager?) {
        // In the layout editor no layout manager is installed at all. Otherwise scrolling is set
        // for the current orientation before the manager is handed to RecyclerView.
        if (isInEditMode) {
            return
        }
        scrollControl = layout as? MochaSdkPropertiesCompanion
        scrollControl?.setScrollEnabled(!context.isLandscape)
        super.setLayoutManager(layout)
    }

    /**
     * Vertical linear manager whose scrolling in both directions is gated by a flag. The flag
     * starts false until setScrollEnabled is called, which setLayoutManager does.
     */
    internal class ControlScrollLinearLayoutManager(context: Context) :
        LinearLayoutManager(context, RecyclerView.VERTICAL, false), MochaSdkPropertiesCompanion {

        private var shouldScroll = false
        override fun setScrollEnabled(flag: Boolean) {
            shouldScroll = flag
        }

        override fun isScrollEnabled(): Boolean {
            return shouldScroll
        }

        override fun canScrollVertically(): Boolean = shouldScroll && super.canScrollVertically()

        override fun canScrollHorizontally(): Boolean =
            shouldScroll && super.canScrollHorizontally()
    }

    /**
     * Same scroll gating as the linear manager, on a grid base.
     */
    internal class ControlScrollGridLayoutManager protected constructor() :
        GridLayoutManager(null, DEFAULT_MODE), MochaSdkPropertiesCompanion {

        private var shouldScroll = false
        override fun setScrollEnabled(flag: Boolean) {
            shouldScroll = flag
        }

        override fun isScrollEnabled(): Boolean {
            return shouldScroll
        }

        override fun canScrollVertically(): Boolean = shouldScroll && super.canScrollVertically()

        override fun canScrollHorizontally(): Boolean =
            shouldScroll && super.canScrollHorizontally()
    }

    /**
     * Same scroll gating, on a vertical staggered grid base.
     */
    internal class ControlScrollStaggeredGridLayoutManager protected constructor() :
        StaggeredGridLayoutManager(DEFAULT_MODE, StaggeredGridLayoutManager.VERTICAL), MochaSdkPropertiesCompanion {

        private var shouldScroll = false
        override fun setScrollEnabled(flag: Boolean) {
            shouldScroll = flag
        }

        override fun isScrollEnabled(): Boolean {
            return shouldScroll
        }

        override fun canScrollVertically(): Boolean = shouldScroll && super.canScrollVertically()

        override fun canScrollHorizontally(): Boolean =
            shouldScroll && super.canScrollHorizontally()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
