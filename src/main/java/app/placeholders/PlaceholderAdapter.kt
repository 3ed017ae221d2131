/*
 * Fills a RecyclerView with a fixed number of blank views that bind nothing. Each view is sized
 * from the given params and drawn with the context's placeholder drawable, so every cell looks the
 * same.
 */
package app.placeholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.placeholderDrawable

/** Grey placeholder cells of the given size, shown until a list's items arrive. */
class PlaceholderAdapter(private val layoutParams: ViewGroup.LayoutParams, private val count: Int = 6) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View(parent.context)
        // Only width and height are copied into new RecyclerView params, so margins in the given
        // params are not used.
        view.layoutParams = RecyclerView.LayoutParams(layoutParams.width, layoutParams.height)
        view.background = parent.context.placeholderDrawable
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
