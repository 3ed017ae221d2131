/*
 * Shows the quick links, each with its thumbnail and title, reporting taps and impressions through
 * the two callbacks. In LIST layout, submitList puts a title row in front of a non-empty list, so
 * every position includes that row. Changing layoutType affects only later submissions, not the
 * list already shown.
 */
package com.qualeren.sdk.search.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.viewholder.QuickLinksTitleViewHolder
import com.qualeren.sdk.search.internal.viewholder.ThumbnailHelper
import com.qualeren.sdk.widgets.Thumbnail
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import databinding.MochaQuickLinksTitleBinding

/**
 * The widget's quick-links row: each synced quick link (a [SearchResultSnapshot] of a [QuickLink])
 * with its thumbnail and title; a tap opens it, and each bound link counts an impression. Laid
 * out as a list, the links follow a title row ([QuickLinksTitleViewHolder]).
 */
class QuickLinksAdapter(
    private val styles: SearchTheme,
    private val thumbnails: ThumbnailHelper,
    private val onClick: (QuickLink) -> Unit,
    private val onImpression: (QuickLink) -> Unit,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(QuickLinkDiff), ItemProvider {

    /** LIST while the row shows below the results; UNSET while it is hidden. */
    var layoutType: QuickLinksLayoutType = QuickLinksLayoutType.UNSET

    /**
     * Both the thumbnail and label views must exist in the item layout, or the !! throws when the
     * row is built.
     */
    class QuickLinkRow(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById<ImageView>(R.id.thumbnail)!!
        val label: TextView = view.findViewById<TextView>(R.id.label)!!
    }

    /**
     * Positions count the title row, so in LIST layout position 0 is QuickLinksTitle, not a link.
     */
    override fun itemAt(position: Int): Any? = currentList.getOrNull(position)

    /** The title row's item, first in the list while it is laid out as a list. */
    object QuickLinksTitle : ListItem

    /**
     * Sends the one-argument call through the override below, so every submission gets the same
     * title handling.
     */
    override fun submitList(list: List<ListItem>?) = submitList(list, null)

    override fun submitList(list: List<ListItem>?, commitCallback: Runnable?) {
        // The title is added only when the layout is LIST and there are links. For example, 3
        // links give 4 rows, while an empty list shows no lone title.
        val rows = if (layoutType == QuickLinksLayoutType.LIST && !list.isNullOrEmpty()) listOf(QuickLinksTitle) + list else list
        super.submitList(rows, commitCallback)
    }

    /**
     * The check compares identity against the single title object.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) === QuickLinksTitle) QuickLinksTitleViewHolder.TITLE_VIEW_TYPE else LINK_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The title row's horizontal margins come from the holder's titleMarginRes, and the cast
        // needs margin layout params on its view.
        if (viewType == QuickLinksTitleViewHolder.TITLE_VIEW_TYPE) {
            val title = QuickLinksTitleViewHolder(MochaQuickLinksTitleBinding.inflate(LayoutInflater.from(parent.context), parent), styles, thumbnails)
            val margin = parent.resources.getDimensionPixelSize(title.titleMarginRes)
            (title.itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin, 0, margin, 0)
            return title
        }
        val row = LayoutInflater.from(parent.context).inflate(R.layout.mocha_search_result_item, parent, false)
        // Links take only the width they need instead of the width the layout gives.
        row.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        return QuickLinkRow(row).apply { label.setTextColor(styles.primaryText()) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Title rows are skipped here; the bind fills only link rows.
        if (holder !is QuickLinkRow) return
        // Every item other than the title must be a snapshot of a QuickLink, or these casts throw.
        val quickLink = (getItem(position) as SearchResultSnapshot).result as QuickLink
        holder.label.text = quickLink.title
        // The listener is replaced on each bind, so a reused row opens its current link.
        holder.itemView.setOnClickListener { onClick(quickLink) }
        ThumbnailHelper.loadThumbnail(
            holder.thumbnail, thumbnails.thumbnailSize, thumbnails.thumbnailSize, quickLink.thumbnail, Thumbnail.Shape.SQUIRCLE
        )
        // This runs on every bind, so a link that is bound again, for example after scrolling back
        // to it, is reported again.
        onImpression(quickLink)
    }

    private companion object {
        /**
         * Must differ from QuickLinksTitleViewHolder.TITLE_VIEW_TYPE so that the two row kinds get
         * separate holders.
         */
        const val LINK_VIEW_TYPE = 1
    }

    /**
     * Equality decides both sameness and contents, so a changed link is replaced rather than
     * updated in place.
     */
    private object QuickLinkDiff : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }
}
