package app.errors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/**
 * Lays the full-screen error (or empty) message over a screen's root view, and takes it away.
 */
class FullScreenErrorPresenter {
    private var shown: View? = null

    fun showError(root: View) = show(root, R.string.main_app_core_error_title)

    fun showEmpty(root: View) = show(root, R.string.main_app_core_empty_title)

    fun hide() {
        val view = shown ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        shown = null
    }

    /** Takes the message away when the screen's view goes (the stickers tab calls it so). */
    fun dismiss() = hide()

    fun hide(root: View) {
        if (shown?.parent == root) hide()
    }

    private fun show(root: View, title: Int) {
        hide()
        val group = root as ViewGroup
        val view = LayoutInflater.from(root.context)
            .inflate(R.layout.main_app_core_error_full_screen, group, false)
        view.findViewById<TextView>(R.id.title)!!.setText(title)
        group.addView(view)
        shown = view
    }
}
