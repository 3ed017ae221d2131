/*
 * Shows wallpaper thumbnails as center-cropped images and reports taps to the listener; the list
 * is a plain property, so whoever replaces it must also notify the adapter of the change.
 */
package app.wallpapers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.ui.placeholderDrawable

import com.qualeren.keyboard.utils.PlaceholderImageView
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * [RecyclerView.Adapter] that can display a [WallpaperItem].
 */
internal class WallpapersAdapter(private val listener: (WallpaperItem) -> Unit) : RecyclerView.Adapter<WallpaperViewHolder>() {
    var wallpapers: List<WallpaperItem> = emptyList()

    override fun getItemCount(): Int {
        return wallpapers.size
    }

    /**
     * Until the holder has a placeholder, the view is left unbound and gets no click listener.
     */
    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        // We don't bind anything to the view until we have a placeholder
        val currentPlaceholder = holder.placeholder ?: return

        val wallpaper = wallpapers[position]
        val scaleType = ImageView.ScaleType.CENTER_CROP
        holder.imageView.loadImage(currentPlaceholder, wallpaper.thumbnail, scaleType)
        holder.imageView.setOnClickListener {
            // The position is read at click time so items that moved after binding still report
            // correctly; NO_POSITION during a pending removal is ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener(wallpapers[currentPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The layout's root must be a PlaceholderImageView, or this cast throws.
        val imageView = layoutInflater.inflate(R.layout.main_app_themes_wallpapers_list_item, parent, false)
                as PlaceholderImageView
        val placeholderDrawable = parent.context.placeholderDrawable
        return WallpaperViewHolder(imageView, placeholderDrawable)
    }
}
