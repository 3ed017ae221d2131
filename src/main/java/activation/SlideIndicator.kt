/*
 * Row of dots for the slide pager: setCount builds one black dot per slide at 0.3 alpha, and
 * select makes one dot fully opaque while the others go back to 0.3.
 */
package activation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * One dot per slide; the selected slide's dot is shown opaque.
 */
class SlideIndicator(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Stays -1 until select is called; setCount does not reset it.
     */
    var selected = -1
        private set

    fun setCount(count: Int) {
        removeAllViews()
        // Gives 8 dp in pixels, for example 16 px at density 2, with each margin half of that, 8
        // px.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            val dot = View(context)
            dot.setBackgroundColor(0xFF000000.toInt())
            dot.alpha = 0.3f
            addView(dot, LayoutParams(size, size).apply { setMargins(size / 2, size / 2, size / 2, size / 2) })
        }
    }

    fun select(index: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).alpha = if (i == index) 1f else 0.3f
        }
        selected = index
    }
}
