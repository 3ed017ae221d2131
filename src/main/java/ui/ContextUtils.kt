/*
 * Returns a context's inflater, and @JvmStatic lets Java call it statically.
 */
package ui

import android.content.Context
import android.view.LayoutInflater

object ContextUtils {
    @JvmStatic
    fun layoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)
}
