/*
 * Shows the nested toolbar buttons as a grid screen and tears it down again. dismiss() opens the
 * screen: it marks both expansion states as expanded, inflates the grid, fills it with the nested
 * buttons and registers refreshAdapter on every button's callbacks and this object as a lifecycle
 * listener. reset() undoes each of those steps and drops the grid reference.
 * refreshExpandedButtons() rebuilds the grid's adapter, or clears the navigator when no nested
 * buttons remain. The recyclerView field is the shared state: it is set only while the screen is
 * shown.
 */
package app.ui.buttons

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import analytics.KeyboardAnalytics
import app.analytics2.AnalyticsConstants
import app.ime.LifecycleListener
import app.ime.LifecycleOwner
import app.ime.Navigator
import app.ime.ToolbarController
import app.ime.ViewsHandler
import app.stickers.pack.StickerAdapter
import app.chat.ChatStyles
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import app.events.AnalyticsEvents

class ExpandedButtonsPresenter(
    private val expandButton: NestedButtonsState,
    private val styles: ChatStyles,
    val context: Context,
    private val viewContainer: ViewsHandler,
    private val panelListener: LifecycleOwner,
    private val actionHandler: Navigator,
    private val expandedButtonScreenState: ExpandedButtonScreenState,
    private val analytics: Analytics,
    private val keyboadAnalytics: KeyboardAnalytics,
) : ToolbarController, LifecycleListener {
    /**
     * This mode is also the screen key that dismiss() sends to analytics.
     */
    override fun getMode(): AnalyticsConstants = AnalyticsConstants.MORE
    /**
     * Null unless the screen is shown, so refreshAdapter and refreshExpandedButtons do nothing
     * while it is null.
     */
    private var recyclerView: RecyclerView? = null

    ////////////////////////////////////////////////
    // Expanded Buttons Screen
    ////////////////////////////////////////////////
    override fun reset() {
        expandedButtonScreenState.expanded = false
        expandButton.expanded = false
        expandButton.notifyPropertyChanged(1)
        viewContainer.clearContentView()
        recyclerView = null
        // Removal works because bound references to the same function on the same receiver are
        // equal, so it finds the references that dismiss() added.
        expandButton.nestedButtons.forEach { listener ->
            listener.callbacks.remove(::refreshAdapter)
        }
        panelListener.removeLifecycleListener(this)
    }

    /**
     * Every lifecycle callback is empty here.
     */
    override fun onRestart() = Unit
    override fun onResume() = Unit
    override fun onPause() = Unit
    override fun onStart() = Unit
    override fun onCreate() = Unit
    override fun onDestroy() {}
    override fun onStop() = Unit

    /**
     * This opens the expanded screen rather than closing it, and reset() reverses it.
     */
    override fun dismiss() {
        analytics.track(AnalyticsEvents.forScreen(getMode(), null), false)
        expandButton.expanded = true
        expandButton.notifyPropertyChanged(1)
        expandedButtonScreenState.expanded = true
        val view = LayoutInflater.from(context).inflate(R.layout.mocha_expanded_buttons, null, false)
        val r = view.findViewById<RecyclerView>(R.id.buttons)!!
        recyclerView = r
        r.background = styles.backgroundStyles.backgroundDrawable()
        r.let { r ->
            val spanCount = r.resources.getInteger(R.integer.mocha_expanded_buttons_in_a_row_count)
            // The column count is read from an integer resource.
            r.layoutManager = GridLayoutManager(r.context, spanCount)
        }
        r.adapter = StickerAdapter(
            this@ExpandedButtonsPresenter,
            expandButton.nestedButtons
        )
        viewContainer.setContentView(view)
        // Button changes now redraw the grid through refreshAdapter until reset() removes these
        // callbacks.
        expandButton.nestedButtons.forEach { listener ->
            listener.callbacks.add(::refreshAdapter)
        }
        panelListener.addLifecycleListener(this)
    }

    fun refreshExpandedButtons() {
        // With no nested buttons left the screen is cleared and nothing is re-registered.
        if (expandButton.nestedButtons.isEmpty()) {
            actionHandler.clear()
            return
        }
        // Re-register so every button holds exactly one listener
        expandButton.nestedButtons.forEach { listener ->
            listener.callbacks.remove(::refreshAdapter)
            // Removing first keeps a button from gaining a second copy of the same callback.
            listener.callbacks.add(::refreshAdapter)
        }
        recyclerView?.let { r ->
            val layoutManager = r.layoutManager as GridLayoutManager
            // The column count is read again from resources before the adapter is rebuilt.
            layoutManager.spanCount = r.resources.getInteger(R.integer.mocha_expanded_buttons_in_a_row_count)
            r.adapter = StickerAdapter(
                listener = this@ExpandedButtonsPresenter,
                buttons = expandButton.nestedButtons
            )
        }
    }

    private fun refreshAdapter() {
        // Redraws every cell, and does nothing when no grid or adapter exists.
        recyclerView?.adapter?.notifyDataSetChanged()
    }
}
