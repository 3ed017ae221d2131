package app.ads

import android.widget.ImageView
import com.google.android.gms.ads.nativead.NativeAd

/** Loads an ad's icon into its image view. */
fun interface IconLoader {
    fun load(view: ImageView)
}

class DrawableIconLoader(private val image: NativeAd.Image) : IconLoader {
    override fun load(view: ImageView) = view.setImageDrawable(image.drawable)
}

class UriIconLoader(private val image: NativeAd.Image) : IconLoader {
    override fun load(view: ImageView) = view.setImageURI(image.uri)
}

/** Makes the ads' views, themed by [themer]. */
class AdViewFactory(val themer: AdViewThemer) {
    companion object {
        fun loadIcon(view: ImageView, loader: IconLoader) = loader.load(view)
    }
}
