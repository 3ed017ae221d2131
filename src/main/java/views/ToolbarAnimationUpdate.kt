package views

import android.animation.ValueAnimator
import android.view.View

/** Gives the browser toolbar the animated height while it slides in or out. */
class ToolbarAnimationUpdate(val toolbar: View, val isAppearing: Boolean) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        toolbar.layoutParams.height = animation.animatedValue as Int
        toolbar.requestLayout()
    }
}
