package com.qualeren.sdk.search.internal.recents

import kotlinx.coroutines.flow.Flow

/**
 * The search widget's recent searches (newest first), kept in the SDK preferences.
 */
interface RecentSearchStorage {
    val recentSearches: Flow<List<String>>

    suspend fun getRecentSearches(): List<String>

    suspend fun add(query: String)

    suspend fun remove(query: String)

    suspend fun clear()
}
