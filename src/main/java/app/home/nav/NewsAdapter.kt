/*
 * Binds each NewsItem to a card as the RecyclerView asks for the row at its position.
 */
package app.home.nav

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.factories.NewsItem
import app.ui.binding.NewsItemBaseBinding

/**
 * The home feed's news cards (main_app_home_news_item): the item's text, date and image; "read
 * more" hands the item's URL to [openLink].
 */
class NewsAdapter(private val openLink: (String) -> Unit) : RecyclerView.Adapter<NewsAdapter.Holder>() {
    class Holder(val binding: NewsItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<NewsItem> = emptyList()
        set(value) {
            field = value
            /**
             * Any newly assigned list rebinds every row because no diff is taken, even when the
             * same list is assigned again.
             */
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(NewsItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.title.text = item.text
        holder.binding.date.text = item.created
        // Colour 0 is fully transparent, and that drawable is the placeholder passed along with
        // the image URL.
        holder.binding.placeholderImage.loadImage(ColorDrawable(0), item.imageUrl)
        // The listener is set again on every bind, so a recycled holder opens the URL of the item
        // it now shows.
        holder.binding.readMore.setOnClickListener { openLink(item.url) }
    }
}
