/*
 * Suspend callback that removes one query from the view model's recent searches; it throws
 * ClassCastException unless the storage is RecentSearchStorageImpl.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.search.internal.recents.RecentSearchStorageImpl

internal class RecentSearchDeleteJob(val viewModel: SearchViewModel, val query: String) : suspend () -> Unit
{
    override suspend operator fun invoke() {
        (viewModel.recentSearchStorage as RecentSearchStorageImpl).remove(query)
    }
}
