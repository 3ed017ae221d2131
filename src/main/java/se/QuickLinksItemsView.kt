package se

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.SdkUtilsKt.dpToPx
import quicklinks.ThemeBinding

/** The quick links strip's row: one title per quick link, side by side and set apart, in the theme's text colour; a tap tells [onItemClicked]. */
class QuickLinksItemsView(context: Context) : RecyclerView(context) {
    private val items = ArrayList<QuickLink>()
    private var textColor: Int? = null

    /** Told the position of a tapped link (QuickLinksView: the view model's onItemClicked). */
    var onItemClicked: ((Int) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = ItemsAdapter()
    }

    fun setItems(links: List<QuickLink>) {
        items.clear()
        items.addAll(links)
        adapter?.notifyDataSetChanged()
    }

    fun applyStyle(style: ThemeBinding) {
        textColor = style.textColor
        adapter?.notifyDataSetChanged()
    }

    private inner class ItemsAdapter : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            object : ViewHolder(TextView(parent.context).apply { setPadding(dpToPx(8), 0, dpToPx(8), 0) }) {}.apply {
                itemView.setOnClickListener {
                    bindingAdapterPosition.takeIf { it != NO_POSITION }?.let { onItemClicked?.invoke(it) }
                }
            }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val title = holder.itemView as TextView
            title.text = items[position].title
            textColor?.let(title::setTextColor)
        }

        override fun getItemCount() = items.size
    }
}
