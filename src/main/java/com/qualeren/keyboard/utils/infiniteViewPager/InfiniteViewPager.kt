package com.qualeren.keyboard.utils.infiniteViewPager

import android.content.Context
import android.util.AttributeSet
import f2.PagerAdapter
import f2.ViewPager
import ng.BaseInfinitePagerAdapter
import ng.InfinitePageChangeListener
import vj.AdFailedListener

/**
 * Only BaseInfinitePagerAdapter is accepted; any other adapter throws.
 */
class InfiniteViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    lateinit var onPageChanged: AdFailedListener

    init {
        b(InfinitePageChangeListener(this))
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        if (adapter is BaseInfinitePagerAdapter) {
            super.setAdapter(adapter)
            v = false
            // Starts at page 1 rather than 0, leaving a page on each side for wrapping.
            v(1, 0, false, false)
        } else {
            throw IllegalArgumentException("This viewpager works only with BaseInfinitePagerAdapter")
        }
    }

    override fun getAdapter(): BaseInfinitePagerAdapter? {
        return super.getAdapter() as? BaseInfinitePagerAdapter
    }
}
