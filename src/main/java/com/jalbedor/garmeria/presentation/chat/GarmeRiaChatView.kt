package com.jalbedor.garmeria.presentation.chat

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ime.ViewsHandler

/**
 * The list of the AI chat panel and of the text tooltip's answer screen: [fetchOlderAction] and
 * [loadNewerAction] are the chat's paging callbacks, [viewsHandler] the keyboard's panel views;
 * [scrollToItem] brings a row to the top of the list with a short animation.
 */
class GarmeRiaChatView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    @JvmField
    var viewsHandler: ViewsHandler? = null

    @JvmField
    var fetchOlderAction: Function0<*>? = null

    @JvmField
    var loadNewerAction: Function0<*>? = null

    @JvmField
    var onItemClickCallback: Function1<Any?, *>? = null

    @JvmField
    var onMessageClickCopy: Function1<Any?, *>? = null

    @JvmField
    val scrollHandler = Handler(Looper.getMainLooper())

    @JvmField
    var scrollAnimator: ValueAnimator? = null

    private var scrollTarget = 0

    /** Runs after the row was brought in: slides the list until the row's top meets the list's. */
    @JvmField
    val scrollRunnable = Runnable {
        val row = layoutManager?.findViewByPosition(scrollTarget) ?: return@Runnable
        var scrolled = 0
        scrollAnimator?.cancel()
        scrollAnimator = ValueAnimator.ofInt(0, row.top).setDuration(200L).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                scrollBy(0, value - scrolled)
                scrolled = value
            }
            start()
        }
    }

    fun scrollToItem(position: Int) {
        scrollTarget = position
        scrollToPosition(position)
        scrollHandler.removeCallbacks(scrollRunnable)
        scrollHandler.post(scrollRunnable)
    }

    /** The screen is taken down: the list lets go of its adapter and callbacks. */
    fun clear() {
        scrollAnimator?.cancel()
        scrollHandler.removeCallbacks(scrollRunnable)
        adapter = null
        fetchOlderAction = null
        loadNewerAction = null
        viewsHandler = null
    }
}
