package com.qualeren.sdk.search.internal.vm

/** The widget menu's "clear history": every recent search is removed. */
internal class ClearSearchHistoryAction(val viewModel: SearchViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.recentSearchStorage.clear()
    }
}
