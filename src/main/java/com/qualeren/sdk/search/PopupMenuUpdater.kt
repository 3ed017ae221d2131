package com.qualeren.sdk.search

import android.widget.PopupMenu
import com.redraw.keyboard.theme.free2017goldkeyboard.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The cogwheel popup's start, launched in the widget's scope by app/background/SwitchLambda case 13:
 * "clear search history" is offered only while there are recent searches to clear, then the menu
 * shows.
 */
internal class PopupMenuUpdater(
	private val popupMenu: PopupMenu,
	private val widget: MochaSearchWidget,
	@Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		popupMenu.menu.findItem(R.id.action_clear_all).isVisible = widget.viewModel.hasRecentSearches()
		popupMenu.show()
	}
}
