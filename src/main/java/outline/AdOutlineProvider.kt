/*
 * Gives a view a rectangular outline over its current width and height, with corners rounded by 4
 * dp.
 */
package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.qualeren.sdk.internal.dpToPx

/** Rounds an ad's corners. */
class AdOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, 4.dpToPx.toFloat())
    }
}
