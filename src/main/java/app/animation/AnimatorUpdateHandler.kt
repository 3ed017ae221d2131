/*
 * Drives property animations for several unrelated views through one listener type. Each instance
 * pairs a target with a kind constant, and on every frame the target is cast to the type that kind
 * expects and receives the animated value. Float values go to alpha and text size, and Int values
 * go to heights or a scroll position. The caller must supply a matching target and animator value
 * type, otherwise the casts throw ClassCastException on the first frame.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ime.ViewsController
import app.keyboard.setContentHeight
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.qualeren.sdk.search.MochaPrivateSearchWidget
import com.qualeren.sdk.search.MochaSearchWidget
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView

/**
 * Forwards animator updates to [target]; [kind] selects how the animated value is applied.
 */
class AnimatorUpdateHandler(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    companion object {
        const val ALPHA = 0
        const val KEYBOARD_HEIGHT = 1
        const val EXPANDABLE_RECYCLER_HEIGHT = 2
        const val TEXT_SIZE = 3
        const val PLACEHOLDER_IMAGE_VIEW_VISIBILITY = 4
        const val SEARCH_CONTENT_HEIGHT_ANIMATION = 5
        const val SEARCH_GIFS_CONTENT_COLLAPSE = 6
        const val SEARCH_GIFS_CONTENT_EXPAND = 7
        const val SUGGESTION_IMAGE_VIEW_HEIGHT = 8
    }


    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        when (kind) {
            // ALPHA expects an AlphaHolder and a Float animator, for example
            // ValueAnimator.ofFloat(0f, 1f); the alpha is written to the holder's view, not to the
            // holder.
            ALPHA -> (this.target as AlphaHolder).view.alpha = value as Float

            PLACEHOLDER_IMAGE_VIEW_VISIBILITY -> (this.target as PlaceholderImageView).placeholderView.alpha = value as Float

            // Here the second argument is fixed to true, whereas the recycler branch takes it from
            // the recycler's adjustKeyboardInsetsOnScroll flag.
            KEYBOARD_HEIGHT -> (this.target as ViewsController).setHeight(value as Int, true)

            // TextView's textSize setter treats the Float as scaled pixels (sp), so the animator's
            // range must be in sp.
            TEXT_SIZE -> (this.target as TextView).textSize = value as Float

            EXPANDABLE_RECYCLER_HEIGHT -> {

                (this.target as ExpandableRecyclerView).run {
                    (viewsHandler as ViewsController).setHeight(
                        value as Int,
                        adjustKeyboardInsetsOnScroll
                    )
                }
            }

            SEARCH_CONTENT_HEIGHT_ANIMATION -> (this.target as MochaPrivateSearchWidget).run {
                (binding.container as ConstraintLayout).run {
                    // Changing layoutParams alone does not re-measure the view; requestLayout
                    // makes the new height apply on this frame.
                    layoutParams.height = value as Int
                    requestLayout()
                }
            }
            // Collapse hands the whole animator, not the extracted value, to a static helper on
            // MochaSearchWidget.
            SEARCH_GIFS_CONTENT_COLLAPSE -> MochaSearchWidget.onCollapseAnimationUpdate(this.target as MochaSearchWidget, animation)

            SEARCH_GIFS_CONTENT_EXPAND -> {
                val scrollPositionHolder = (this.target as ExpandableNestedLayout).expandableViewHandler
                // Expand writes a position to the layout's handler rather than a height.
                scrollPositionHolder.setPosition(value as Int)
            }

            // SUGGESTION_IMAGE_VIEW_HEIGHT and any other kind
            else -> (this.target as GarmeRiaChatView).viewsHandler.setContentHeight(value as Int)

        }
    }
}
