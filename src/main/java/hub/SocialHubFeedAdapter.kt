/*
 * Feeds a horizontal RecyclerView with a fixed info card at position 0 followed by the feed items,
 * so adapter position p shows items[p - 1]. The view type, chosen by position, decides which
 * binding is inflated, and onBindViewHolder tells the two kinds apart by the binding's class. An
 * item of a type not handled here still shows, with its toString as the title and no date, image,
 * link or tap.
 */
package hub

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.homefeed.binding.MiviLorInfoBinding
import app.homefeed.binding.NewsItemBinding
import app.hub.ImageItem
import app.hub.MiviLorInfoItem
import app.hub.TextItem
import app.hub.YoutubeItem
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * The social hub's row of cards: the info card (mocha_social_hub_info_item), then one card per feed
 * item (mocha_social_hub_list_item: image, title, date, a play mark on videos); a tap on a video
 * plays it, a tap on another card opens its link.
 */
class SocialHubFeedAdapter(
    private val info: MiviLorInfoItem,
    private val items: List<Any>,
    private val placeholder: Drawable,
    private val onVideo: (YoutubeItem) -> Unit,
    private val onLink: (String) -> Unit,
) : RecyclerView.Adapter<SocialHubFeedAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One more than the feed for the info card, so an empty feed still shows the info card alone.
     */
    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) INFO else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == INFO) {
            val binding = DataBindingUtil.inflate<MiviLorInfoBinding>(inflater, R.layout.mocha_social_hub_info_item, parent, false)
            binding.infoItemView.binding = binding
            return Holder(binding)
        }
        val binding = DataBindingUtil.inflate<NewsItemBinding>(inflater, R.layout.mocha_social_hub_list_item, parent, false)
        // Cards take 70% of the row's width, as the placeholders shown while loading do.
        binding.root.layoutParams.width = (parent.width * 0.7f).toInt()
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        if (binding is MiviLorInfoBinding) {
            binding.title.setText(info.titleResource)
            binding.description.setText(info.descriptionResource)
            return
        }
        // Any row that is not the info card has a list item binding, because onCreateViewHolder
        // makes only those two kinds.
        binding as NewsItemBinding
        // Position 1 maps to items[0], skipping the info card.
        val item = items[position - 1]
        val (title, date) = when (item) {
            is YoutubeItem -> item.title to item.created
            is ImageItem -> item.text to item.created
            is TextItem -> item.text to item.created
            else -> item.toString() to ""
        }
        // Videos get no link here because their taps go to onVideo instead; only image and text
        // items can yield a link.
        val (image, link) = when (item) {
            is YoutubeItem -> item.thumbnailUrl to null
            is ImageItem -> item.imageUrl to item.url
            is TextItem -> item.imageUrl to item.url
            else -> null to null
        }
        binding.placeholderImage.loadImage(placeholder, image)
        binding.title.text = title
        binding.date.text = date
        // Visibility is set both ways because holders are reused between video and other cards.
        binding.play.visibility = if (item is YoutubeItem) View.VISIBLE else View.GONE
        // A listener, or null, is set on every bind, so a recycled view does not keep the previous
        // card's tap.
        binding.root.setOnClickListener(when {
            item is YoutubeItem -> View.OnClickListener { onVideo(item) }
            link != null -> View.OnClickListener { onLink(link) }
            else -> null
        })
    }

    /**
     * View type 0 is the info card and 1 is every feed card.
     */
    private companion object {
        const val INFO = 0
        const val ITEM = 1
    }
}
