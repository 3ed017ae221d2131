package app.insets

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

/**
 * Lazily yields every descendant of view in depth-first pre-order, each parent before its
 * children, without yielding view itself.
 */
internal suspend fun SequenceScope<View>.walkViewTree(view: ViewGroup) {
    for (index in 0 until view.childCount) {
        val child = view.getChildAt(index)
        yield(child)
        if (child is ViewGroup) {
            yieldAll(sequence { walkViewTree(child) })
        }
    }
}
