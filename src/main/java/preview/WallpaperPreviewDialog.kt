/*
 * Shows a dialog whose whole content is one placeholder image view, which loads the wallpaper
 * named in the fragment's arguments, cropped to fill the view.
 */
package preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.ui.placeholderDrawable
import com.qualeren.keyboard.utils.PlaceholderImageView

/** Shows the full wallpaper (argument "wallpaper_url") over the screen. */
class WallpaperPreviewDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PlaceholderImageView(requireContext()).apply {
            // With no arguments or no such key, the URL passed on is null.
            loadImage(context.placeholderDrawable, arguments?.getString("wallpaper_url"), ImageView.ScaleType.CENTER_CROP)
        }
}
