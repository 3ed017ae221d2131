package app.animation

import android.view.View

/** The view whose alpha an [AnimatorUpdateHandler] of kind ALPHA animates. */
class AlphaHolder(val view: View)
