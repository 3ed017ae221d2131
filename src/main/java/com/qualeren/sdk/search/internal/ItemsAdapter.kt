package com.qualeren.sdk.search.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.Brand
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.withAlpha
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.widgets.Thumbnail
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * The widget's result list: brands, products and suggestions (each a [SearchResultSnapshot]) and
 * the [ResultDivider] between the suggestions and what follows them. It hands the impression
 * tracker the shown items.
 */
class ItemsAdapter(
    private val styles: SearchTheme,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiff), ItemProvider {

    class ResultRow(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById<ImageView>(R.id.thumbnail)!!
        val label: TextView = view.findViewById<TextView>(R.id.label)!!
    }

    class DividerRow(view: View) : RecyclerView.ViewHolder(view)

    override fun itemAt(position: Int): Any? = currentList.getOrNull(position)

    override fun getItemViewType(position: Int): Int = viewTypeOf(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val resources = parent.resources
        return if (viewType == TYPE_DIVIDER) {
            val divider = View(parent.context)
            divider.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.mocha_search_widget_separator_height)
            ).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.mocha_search_widget_separator_top_margin)
                bottomMargin = resources.getDimensionPixelSize(R.dimen.mocha_search_widget_separator_bottom_margin)
            }
            divider.setBackgroundColor(styles.primaryText().withAlpha(25))
            DividerRow(divider)
        } else {
            val row = LayoutInflater.from(parent.context).inflate(R.layout.mocha_search_result_item, parent, false)
            row.layoutParams.height = resources.getDimensionPixelSize(heightOf(viewType))
            ResultRow(row).apply { label.setTextColor(styles.primaryText()) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ResultRow) return
        val result = (getItem(position) as SearchResultSnapshot).result
        holder.label.text = labelOf(result)
        // A brand or product opens its link (the SDK's navigators, through MochaSdk.Analytics).
        holder.itemView.setOnClickListener {
            when (result) {
                is Brand -> MochaSdk.Analytics.onClick(result)
                is Product -> MochaSdk.Analytics.onClick(result)
                else -> Unit
            }
        }
        val image = when (result) {
            is Brand -> result.thumbnails?.firstOrNull()
            is Product -> result.thumbnail ?: result.logo
            is QuickLink -> result.thumbnail
            else -> null
        }
        holder.thumbnail.visibility = if (image != null) View.VISIBLE else View.GONE
        if (image != null) {
            val size = holder.itemView.resources.getDimensionPixelSize(R.dimen.mocha_quick_link_suggestion_thumb_dimen)
            Thumbnail(image, size, size, shape = Thumbnail.Shape.SQUIRCLE).into(holder.thumbnail)
        }
    }

    companion object {
        const val TYPE_SUGGESTION = 0
        const val TYPE_BRAND = 1
        const val TYPE_PRODUCT = 2
        const val TYPE_DIVIDER = 3

        fun viewTypeOf(item: ListItem): Int = when ((item as? SearchResultSnapshot)?.result) {
            null -> TYPE_DIVIDER
            is Brand -> TYPE_BRAND
            is Product -> TYPE_PRODUCT
            else -> TYPE_SUGGESTION
        }

        /** The row heights that SuggestionDimensions fits the list with. */
        fun heightOf(viewType: Int): Int = when (viewType) {
            TYPE_BRAND -> R.dimen.mocha_suggestion_brand_height
            TYPE_PRODUCT -> R.dimen.mocha_suggestion_product_height
            else -> R.dimen.mocha_search_widget_suggestion_height
        }

        fun labelOf(result: SearchResult): String? = when (result) {
            is Brand -> result.name
            is Product -> result.name
            is Suggestion -> result.text
            is QuickLink -> result.title
            else -> result.toString()
        }
    }

    private object ListItemDiff : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }
}
