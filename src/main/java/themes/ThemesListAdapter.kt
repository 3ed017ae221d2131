/*
 * Keeps the rows in items, replaces them all through submit and updates one row's download
 * progress through setProgress. onBindViewHolder turns each Item into a name and a state label and
 * sets the tap listener.
 */
package themes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.themes.DownloadedThemeResources
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import theme.BuiltInTheme
import theme.DownloadableTheme
import theme.KeyboardTheme

/**
 * The rows of the themes tab: a theme's name (a built-in theme's id) and its state (selected, apply, download, or the
 * download's progress). A tap hands the theme to [onClick].
 */
class ThemesListAdapter(private val onClick: (KeyboardTheme) -> Unit) : RecyclerView.Adapter<ThemesListAdapter.ThemeViewHolder>() {

    /**
     * progress is mutable so that setProgress can change a row in place; -1, the default, means no
     * download is shown, and ThemeFragment passes values from 0 to 100.
     */
    class Item(val theme: KeyboardTheme, val selected: Boolean, var progress: Int = -1)

    class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.theme_name)!!
        val state: TextView = view.findViewById<TextView>(R.id.theme_state)!!
    }

    var items: List<Item> = emptyList()
        private set

    /**
     * Replaces the list and redraws every row, so progress set on the old Items is lost unless the
     * new Items carry it; newly built Items start at -1.
     */
    fun submit(newItems: List<Item>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun setProgress(themeId: String, progress: Int) {
        // Rows are matched by theme id; an id that is not in the current list is ignored instead
        // of failing.
        val index = items.indexOfFirst { it.theme.id == themeId }
        if (index < 0) return
        items[index].progress = progress
        notifyItemChanged(index)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ThemeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_app_themes_item_theme, parent, false))

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val item = items[position]
        val theme = item.theme
        val context = holder.itemView.context
        // A downloadable theme shows its SDK name. Any other theme is cast to BuiltInTheme and
        // shows its downloaded name, or its id when it has no downloaded resources or no name, so
        // a theme of another subtype would throw here.
        holder.name.text = when (theme) {
            is DownloadableTheme -> theme.name
            else -> ((theme as BuiltInTheme).themeSource as? DownloadedThemeResources)?.theme?.name ?: theme.id
        }
        // The first matching case wins: a selected row reads as selected even while a progress is
        // set, progress 0 already shows the downloading label, and progress 42 on an unselected
        // row formats that label with 42.
        holder.state.text = when {
            item.selected -> context.getString(R.string.main_app_themes_selected)
            item.progress >= 0 -> context.getString(R.string.main_app_themes_downloading, item.progress)
            theme is BuiltInTheme -> context.getString(R.string.main_app_themes_apply)
            else -> context.getString(R.string.main_app_themes_download)
        }
        holder.itemView.setOnClickListener { onClick(theme) }
    }
}
