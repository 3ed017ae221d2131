package app.emoji2

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

/**
 * The emoji screen's content preview row: the emojis a search found, each in a square of the size
 * [itemSize] gives; a tap hands the emoji to [onItemClicked] (the presenter's pick).
 */
class ContentPreviewAdapter(
    private val itemSize: () -> Any?,
    private val onItemClicked: (Any?) -> Any?,
) : RecyclerView.Adapter<ContentPreviewAdapter.Holder>() {

    var items: List<*> by Delegates.observable(emptyList<Any?>()) { _, _, _ -> notifyDataSetChanged() }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = itemSize() as Int
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 0.75f)
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val emoji = items[position].toString()
        holder.text.text = emoji
        holder.text.setOnClickListener { onItemClicked(emoji) }
    }

    override fun getItemCount(): Int = items.size
}
