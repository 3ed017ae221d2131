package vibes

import android.view.View
import sectionviews.VibesSectionView

class SectionClickListener(
        private val adapter: VibesSectionsAdapter,
        private val sectionType: Int
    ) : View.OnClickListener {

    override fun onClick(v: View) {
        // Section is attached to the view as a tag in onBindViewHolder
        val section = v.tag as VibesSectionView
        adapter.onSectionClick(section)
    }
}
