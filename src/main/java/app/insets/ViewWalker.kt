package app.insets

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

/**
 * Yields view first and then, if it is a group, all of its descendants in depth-first pre-order.
 */
internal suspend fun SequenceScope<View>.walkView(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(sequence { walkViewTree(view) })
    }
}
