package views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows the browser toolbar when it starts to slide in, and hides it once it has slid out. */
class ToolbarAnimationListener(val toolbar: View, val isAppearing: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (isAppearing) toolbar.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!isAppearing) toolbar.visibility = View.INVISIBLE
    }
}
