/*
 * Finds the browser toolbar's five child views under one root and keeps them as fields, so callers
 * reach them without looking each one up.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/** The browser toolbar's views (back, reload, home, forward, spinner) inside BrowserToolbarView. */
class BrowserToolbarBinding(
    @JvmField val root: View,
    @JvmField val backButton: ImageView,
    @JvmField val reloadButton: ImageView,
    @JvmField val homeButton: ImageView,
    @JvmField val forwardButton: ImageView,
    @JvmField val browserSpinner: ProgressBar,
) {
    companion object {
        /**
         * JvmStatic lets Java call BrowserToolbarBinding.bind(root) without Companion. Each view
         * is looked up by id under root, and the !! makes a missing view throw
         * NullPointerException at once, so root must be the inflated toolbar layout.
         */
        @JvmStatic
        fun bind(root: View) = BrowserToolbarBinding(
            root,
            root.findViewById<ImageView>(R.id.back_button)!!,
            root.findViewById<ImageView>(R.id.reload_button)!!,
            root.findViewById<ImageView>(R.id.home_button)!!,
            root.findViewById<ImageView>(R.id.forward_button)!!,
            root.findViewById<ProgressBar>(R.id.browser_spinner)!!,
        )
    }
}
