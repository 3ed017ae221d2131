package app.vibes2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners.AdFailedListener
import app.vibes.NativeAdView2
import com.qualeren.keyboard.utils.PlaceholderImageView
import themes.drawables.ThemeDrawables

/** A cell of the vibes preview row ([VibeAdapter]), [columns] high: the adapter sets its width from the vibe's ratio. */
abstract class VibeRowViewHolder(view: View, val columns: Int, val callbacks: AdFailedListener) : RecyclerView.ViewHolder(view) {
    init {
        view.layoutParams = RecyclerView.LayoutParams(columns, columns)
    }
}

class MediaViewHolder(val image: PlaceholderImageView, val styles: ThemeDrawables, columns: Int, callbacks: AdFailedListener) :
    VibeRowViewHolder(image, columns, callbacks)

/** A sponsored vibe of the preview row. */
class AdViewHolder(val nativeAdView: NativeAdView2, columns: Int, callbacks: AdFailedListener) :
    VibeRowViewHolder(nativeAdView, columns, callbacks)
