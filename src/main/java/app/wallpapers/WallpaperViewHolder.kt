package app.wallpapers

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.utils.PlaceholderImageView

/** One wallpaper thumbnail of the grid. */
class WallpaperViewHolder(val imageView: PlaceholderImageView, val placeholder: Drawable?) :
    RecyclerView.ViewHolder(imageView)
