/*
 * Suspend callback that reports a recent-search deletion before removing it: it finds the query's
 * position in the stored list, emits EntryDelete with that index on the router's recent-search
 * stream, and then runs the removal on the storage's dispatcher.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.analytics.`AnalyticEvent$RecentSearchEvent$EntryDelete` as EntryDelete
import com.qualeren.sdk.search.internal.recents.RecentSearchStorageImpl
import com.qualeren.sdk.search.internal.recents.RecentSearchRemoveJob
import kotlinx.coroutines.withContext

internal class RecentSearchDeleteTracker(val viewModel: SearchViewModel, val query: String) : suspend () -> Unit
{
    override suspend operator fun invoke() {
        val recentSearchStorageImpl = viewModel.recentSearchStorage as RecentSearchStorageImpl
        val searchQueries = recentSearchStorageImpl.getRecentSearches()
        // indexOf returns -1 when the query is not stored, and that -1 is still reported.
        val index = searchQueries.indexOf(query)
        viewModel.dependencies.router().recentSearchEvents.emit(EntryDelete(index))
        withContext(recentSearchStorageImpl.dispatcher, RecentSearchRemoveJob(recentSearchStorageImpl, query))
    }
}
