/*
 * Shows the live-score filters as a row of tabs and tracks which one is marked. Binding puts the
 * active-item background on the row at selected. A click stores that row's position, rebinds every
 * row so the old tab loses its background, and then passes the filter to the callback.
 */
package uf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.theme.ActiveItemStyles
import livescore.LiveScoreFilterType
import sf.RowFilterBinding

/** The live-score tabs (one row_filter per filter); the clicked tab is marked and handed to [callback]. */
class FilterTabsAdapter(
    private val abcBarStyles: ActiveItemStyles,
    private val filters: List<LiveScoreFilterType>,
    private val callback: (LiveScoreFilterType) -> Unit,
) : RecyclerView.Adapter<FilterTabsAdapter.FilterHolder>() {

    /**
     * This is the adapter position of the marked tab. It starts at 0, so the first filter is
     * marked before any click, and with an empty list no row matches it.
     */
    var selected = 0

    class FilterHolder(val binding: RowFilterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder =
        FilterHolder(RowFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        val filter = filters[position]
        holder.binding.filterText.setText(filter.title)
        holder.binding.filterText.background = if (position == selected) abcBarStyles.activeItemDrawable() else null
        holder.binding.root.setOnClickListener {
            // The holder's current position is read when the click happens.
            selected = holder.bindingAdapterPosition
            // Every row is rebound so both the old and the new tab redraw their background.
            notifyDataSetChanged()
            callback(filter)
        }
    }
}
