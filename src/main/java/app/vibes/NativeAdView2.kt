package app.vibes

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * The view of a sponsored GIF (a custom-format native ad): its media fills it, and a tap runs the
 * click listener.
 */
class NativeAdView2(context: Context) : FrameLayout(context) {
    var nativeAd: NativeCustomFormatAd? = null

    val mediaView = MediaView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnAdClicked(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
