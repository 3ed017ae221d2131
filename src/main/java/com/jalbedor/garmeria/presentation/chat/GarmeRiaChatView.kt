package com.jalbedor.garmeria.presentation.chat

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ime.ViewsHandler

/**
 * The list of the AI chat panel and of the text tooltip's answer screen: [fetchOlderAction] and
 * [loadNewerAction] are the chat's paging callbacks, [viewsHandler] the keyboard's panel views.
 */
class GarmeRiaChatView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    @JvmField
    var viewsHandler: ViewsHandler? = null

    @JvmField
    var fetchOlderAction: Function0<*>? = null

    @JvmField
    var loadNewerAction: Function0<*>? = null

    @JvmField
    var onItemClickCallback: Function1<Any?, *>? = null

    @JvmField
    var onMessageClickCopy: Function1<Any?, *>? = null

    fun scrollToItem(position: Int) {
        scrollToPosition(position)
    }

    /** The screen is taken down: the list lets go of its adapter and callbacks. */
    fun clear() {
        adapter = null
        fetchOlderAction = null
        loadNewerAction = null
        viewsHandler = null
    }
}
