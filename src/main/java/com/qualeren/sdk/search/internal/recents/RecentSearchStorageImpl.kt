package com.qualeren.sdk.search.internal.recents

import com.qualeren.sdk.internal.framework.data.AppPreferences
import com.qualeren.sdk.internal.framework.data.StringPreference
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Recent searches as a JSON list of strings under the preference "recent_searches"
 * (the shape DispatchingProvider kinds 7 and 8 build). [recentSearches] holds the list after the
 * first read and after every change.
 */
class RecentSearchStorageImpl(
    val moshi: Moshi,
    val preferences: AppPreferences,
    val dispatcher: CoroutineDispatcher,
) : RecentSearchStorage {

    val preference: Lazy<StringPreference> = lazy {
        StringPreference(preferences.sharedPreferences, "recent_searches")
    }

    val queryDecoder: Lazy<JsonAdapter<List<String>>> = lazy {
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
    }

    override val recentSearches = MutableStateFlow<List<String>>(emptyList())

    /** A missing or unreadable preference gives the empty list (the body of RecentSearchLoader). */
    override suspend fun getRecentSearches(): List<String> = withContext(dispatcher) {
        val stored = preference.value.get() ?: ""
        val list = if (stored.isEmpty()) emptyList() else runCatching { queryDecoder.value.fromJson(stored) }.getOrNull() ?: emptyList()
        recentSearches.value = list
        list
    }

    /** Puts the query first; an earlier copy of it is dropped. Blank queries are not kept. */
    override suspend fun add(query: String) = withContext(dispatcher) {
        if (query.isBlank()) return@withContext
        write(listOf(query) + getRecentSearches().filter { it != query })
    }

    override suspend fun remove(query: String) = withContext(dispatcher, RecentSearchRemoveJob(this, query))

    override suspend fun clear() = withContext(dispatcher) { write(emptyList()) }

    internal fun write(list: List<String>) {
        preference.value.set(queryDecoder.value.toJson(list))
        recentSearches.value = list
    }
}
