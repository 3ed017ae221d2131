/*
 * Shows the search widget's result list: brands, products and suggestions from
 * SearchResultSnapshot items, plus divider items. getItemViewType picks a row kind through
 * viewTypeOf, and onCreateViewHolder builds that row with the heights and colors of the
 * SearchTheme. onBindViewHolder then fills the row from the snapshot's result. ItemProvider's
 * itemAt gives the impression tracker the same currentList the rows come from.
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
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.LanguageItemBinding
import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.framework.database.BrandBinding
import com.qualeren.sdk.internal.framework.database.KeyboardThemeDao
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.withAlpha
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.viewholder.BrandViewHolder
import com.qualeren.sdk.search.internal.viewholder.ProductViewHolder
import com.qualeren.sdk.search.internal.viewholder.SuggestionViewHolder
import com.qualeren.sdk.search.internal.viewholder.ThumbnailHelper
import com.qualeren.sdk.widgets.Thumbnail
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * The widget's result list: brands, products and suggestions (each a [SearchResultSnapshot], in
 * the rows [BrandViewHolder], [ProductViewHolder] and [SuggestionViewHolder], whose taps their
 * click handlers take) and the [ResultDivider] between the suggestions and what follows them. It
 * hands the impression tracker the shown items.
 */
class ItemsAdapter(
    private val styles: SearchTheme,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiff), ItemProvider {

    /**
     * Holds the plain divider view; onBindViewHolder binds nothing to it.
     */
    class DividerRow(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Returns null for a position outside the current list rather than throwing.
     */
    override fun itemAt(position: Int): Any? = currentList.getOrNull(position)

    override fun getItemViewType(position: Int): Int = viewTypeOf(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val resources = parent.resources
        /**
         * The divider has no layout file; it is a bare View whose height and vertical margins come
         * from dimension resources.
         */
        if (viewType == TYPE_DIVIDER) {
            val divider = View(parent.context)
            divider.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.mocha_search_widget_separator_height)
            ).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.mocha_search_widget_separator_top_margin)
                bottomMargin = resources.getDimensionPixelSize(R.dimen.mocha_search_widget_separator_bottom_margin)
            }
            // The divider color is the theme's primary text color passed through withAlpha(25), so
            // it follows the theme.
            divider.setBackgroundColor(styles.primaryText().withAlpha(25))
            return DividerRow(divider)
        }
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Suggestions use the item layout; brands and products share the row layout.
         */
        val layout = if (viewType == TYPE_SUGGESTION) R.layout.mocha_search_result_item else R.layout.mocha_search_result_row
        /**
         * Inflating against the parent without attaching gives the row layoutParams, which the
         * next line needs in order to set the height.
         */
        val row = inflater.inflate(layout, parent, false)
        /**
         * The XML height is replaced by the height for the row kind, the same values heightOf
         * gives SuggestionDimensions.
         */
        row.layoutParams.height = resources.getDimensionPixelSize(heightOf(viewType))
        /**
         * Both layouts must contain thumbnail and label views, or the !! throws when the row is
         * created.
         */
        val image = row.findViewById<ImageView>(R.id.thumbnail)!!
        val label = row.findViewById<TextView>(R.id.label)!!
        val detail = row.findViewById<TextView>(R.id.detail)
        label.setTextColor(styles.primaryText())
        return when (viewType) {
            // The row layout's root must be a ConstraintLayout, or this cast throws.
            TYPE_BRAND -> BrandViewHolder(BrandBinding(image, label, detail, row as ConstraintLayout), styles)
            // Product rows use the same views and the same ConstraintLayout root as brand rows.
            TYPE_PRODUCT -> ProductViewHolder(KeyboardThemeDao(image, label, detail, row as ConstraintLayout), styles)
            else -> SuggestionViewHolder(LanguageItemBinding.bind(row), styles).also { image.visibility = View.GONE }
        }
    }

    /**
     * Divider items are not snapshots, so they return here before any view is touched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val snapshot = getItem(position) as? SearchResultSnapshot ?: return
        when (holder) {
            is BrandViewHolder -> {
                // The casts hold because viewTypeOf picked this holder from the result's class.
                val brand = snapshot.result as Brand
                holder.brand = brand
                holder.brands = snapshot.searchKeywords
                // The binding's members are cast back to the image, label and detail views, so the
                // binding must hold them in those slots.
                bindRow(holder.binding.provider as ImageView, holder.binding.cache as TextView, holder.binding.helper as TextView,
                    brand.name, brand.offerLabel, brand.thumbnails?.firstOrNull(), holder.thumbnailLoader.thumbnailSize)
            }
            is ProductViewHolder -> {
                val product = snapshot.result as Product
                holder.product = product
                // A product without an offer label shows its price, and one without a thumbnail
                // shows its logo.
                bindRow(holder.binding.second as ImageView, holder.binding.third as TextView, holder.binding.fourth as TextView,
                    product.name, product.offerLabel ?: product.price, product.thumbnail ?: product.logo, holder.thumbnailLoader.thumbnailSize)
            }
            is SuggestionViewHolder -> {
                // A result of any other kind, such as a quick link, binds here with a null
                // suggestion; the label text still comes from labelOf.
                holder.suggestion = snapshot.result as? Suggestion
                holder.query = snapshot.searchText
                // The label text is set on every bind, so a reused row does not keep the text of
                // its previous item.
                holder.binding.label.text = labelOf(snapshot.result)
            }
        }
    }

    /**
     * Shared by brand and product rows. A null offer hides the detail line, and a null url hides
     * the image.
     */
    private fun bindRow(image: ImageView, label: TextView, detail: TextView, name: String?, offer: String?, url: String?, size: Int) {
        label.text = name
        detail.text = offer
        detail.visibility = if (offer != null) View.VISIBLE else View.GONE
        image.visibility = if (url != null) View.VISIBLE else View.GONE
        // The thumbnail loader is called even when url is null and the image is hidden.
        ThumbnailHelper.loadThumbnail(image, size, size, url, Thumbnail.Shape.SQUIRCLE)
    }

    companion object {
        const val TYPE_SUGGESTION = 0
        const val TYPE_BRAND = 1
        const val TYPE_PRODUCT = 2
        const val TYPE_DIVIDER = 3

        /**
         * An item that is not a snapshot, or a snapshot whose result is null, is drawn as a
         * divider. Any result that is neither a Brand nor a Product is drawn as a suggestion.
         */
        fun viewTypeOf(item: ListItem): Int = when ((item as? SearchResultSnapshot)?.result) {
            null -> TYPE_DIVIDER
            is Brand -> TYPE_BRAND
            is Product -> TYPE_PRODUCT
            else -> TYPE_SUGGESTION
        }

        /** The row heights that SuggestionDimensions fits the list with. */
        fun heightOf(viewType: Int): Int = when (viewType) {
            // These are dimension resource ids, not pixels; onCreateViewHolder turns them into
            // pixel sizes.
            TYPE_BRAND -> R.dimen.mocha_suggestion_brand_height
            TYPE_PRODUCT -> R.dimen.mocha_suggestion_product_height
            else -> R.dimen.mocha_search_widget_suggestion_height
        }

        /**
         * Result kinds not listed here fall back to their toString text.
         */
        fun labelOf(result: SearchResult): String? = when (result) {
            is Brand -> result.name
            is Product -> result.name
            is Suggestion -> result.text
            is QuickLink -> result.title
            else -> result.toString()
        }
    }

    /**
     * Identity and contents are both plain equality, so an edited item counts as a new item.
     * DiffUtil removes and inserts its row rather than rebinding it in place.
     */
    private object ListItemDiff : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }
}
