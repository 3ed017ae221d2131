package ng

import androidx.viewpager.widget.ViewPager
import com.qualeren.keyboard.utils.infiniteViewPager.InfiniteViewPager

/**
 * Once the pager settles on one of the two copy pages, it jumps without animation to the real page
 * the copy stands for; every page change is reported as the real page's position.
 */
class InfinitePageChangeListener(private val pager: InfiniteViewPager) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        val adapter = pager.adapter ?: return
        pager.onPageChanged(adapter.toRealPosition(position))
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager.SCROLL_STATE_IDLE) return
        val adapter = pager.adapter ?: return
        val count = adapter.count
        when (pager.currentItem) {
            0 -> pager.setCurrentItem(count - 2, false)
            count - 1 -> pager.setCurrentItem(1, false)
        }
    }
}
