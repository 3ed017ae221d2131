/*
 * RecyclerView adapter for the activation pager: each slide becomes a full-size TextView that
 * shows only that slide's title.
 */
package activation

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig

/**
 * The activation slides, one page each.
 */
class SlidesAdapter(@JvmField val slides: List<KeyboardActivationConfig.Slide>) : RecyclerView.Adapter<SlidesAdapter.SlideHolder>() {
    class SlideHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideHolder {
        val title = TextView(parent.context)
        /**
         * ViewPager2 needs each page to fill the pager, so the page's view is MATCH_PARENT in both
         * directions.
         */
        title.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return SlideHolder(title)
    }

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        holder.title.text = slides[position].title
    }

    /**
     * The fragment uses this count for the indicator's dots and for wrapping round to the first
     * slide.
     */
    override fun getItemCount(): Int = slides.size
}
