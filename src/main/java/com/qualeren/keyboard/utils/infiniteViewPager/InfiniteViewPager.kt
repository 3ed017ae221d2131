/*
 * A ViewPager that accepts only a BaseInfinitePagerAdapter and attaches an
 * InfinitePageChangeListener to itself when it is built. After a valid adapter is set, it jumps to
 * position 1 without animation.
 */
package com.qualeren.keyboard.utils.infiniteViewPager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ng.BaseInfinitePagerAdapter
import ng.InfinitePageChangeListener

class InfiniteViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onPageChanged: (Int) -> Unit

    init {
        addOnPageChangeListener(InfinitePageChangeListener(this))
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // Any other adapter type, or null, throws instead of being set.
        if (adapter is BaseInfinitePagerAdapter) {
            super.setAdapter(adapter)
            setCurrentItem(1, false)
        } else {
            throw IllegalArgumentException("This viewpager works only with BaseInfinitePagerAdapter")
        }
    }

    /**
     * Returns null when no adapter has been set.
     */
    override fun getAdapter(): BaseInfinitePagerAdapter? {
        return super.getAdapter() as? BaseInfinitePagerAdapter
    }
}
