package com.qualeren.sdk.search.internal.recents

import kotlinx.coroutines.CoroutineScope

/** Drops one query from the stored recent searches; run on the storage's dispatcher. */
internal class RecentSearchRemoveJob(
    val storage: RecentSearchStorageImpl,
    val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        storage.write(storage.getRecentSearches().filter { it != query })
    }
}
