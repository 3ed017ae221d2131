package ng

import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter for InfiniteViewPager: besides the real pages it has a copy of the last page in
 * front and a copy of the first page at the end, so the pager can wrap around.
 */
abstract class BaseInfinitePagerAdapter : PagerAdapter() {

    /** The number of real pages. */
    abstract val realCount: Int

    final override fun getCount(): Int = if (realCount == 0) 0 else realCount + 2

    /** The real page shown at the given pager position. */
    fun toRealPosition(position: Int): Int = when {
        realCount == 0 -> 0
        position == 0 -> realCount - 1
        position == realCount + 1 -> 0
        else -> position - 1
    }
}
