package com.qualeren.sdk.search.internal.vm

import kotlin.coroutines.Continuation

/** The stored recent searches as the widget lists them (newest first, as stored). */
class RecentSearchesTransform(
    val viewModel: SearchViewModel,
    continuation: Continuation<*>?,
) : suspend (List<String>) -> List<String> {
    override suspend fun invoke(recentSearches: List<String>): List<String> = recentSearches
}
