/*
 * Wraps a single NativeAdView and reports each touch-down gesture to a callback without consuming
 * or redirecting the event.
 */
package app.ads

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.children
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdFrameLayout(context: Context) : FrameLayout(context, null, 0) {
    var onActionDown: () -> Unit = {}
    /**
     * Throws if the frame has no children or if the first child is not a NativeAdView.
     */
    val adView: NativeAdView get() = children.first() as NativeAdView

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            onActionDown()
        }
        // Returning the default result lets touches still reach the ad view, so the hook only
        // observes.
        return super.onInterceptTouchEvent(ev)
    }
}
