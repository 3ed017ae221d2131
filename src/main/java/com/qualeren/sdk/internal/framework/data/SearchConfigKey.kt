package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

/** One setting of a search config, read by [ClientConfig.get] for a channel. */
interface SearchConfigKey<T> {
    fun read(config: ApiClientConfig.SearchConfig): T?
}

/** Ranked (full-text) search on or off (fts_search). */
object FtsSearchKey : SearchConfigKey<Boolean> {
    override fun read(config: ApiClientConfig.SearchConfig): Boolean? = config.ftsSearch
}

/** The shortest joined suggestion terms searched (min_suggestions_search_length). */
object SuggestionLimitKey : SearchConfigKey<Int> {
    override fun read(config: ApiClientConfig.SearchConfig): Int? = config.minSuggestionsSearchLength
}

/** The most suggestions returned (max_suggestions_to_return). */
object SuggestionCountKey : SearchConfigKey<Int> {
    override fun read(config: ApiClientConfig.SearchConfig): Int? = config.maxSuggestionsToReturn
}

/** The shortest joined vibe terms searched (min_vibes_search_length). */
object MinQueryLengthSetting : SearchConfigKey<Int> {
    override fun read(config: ApiClientConfig.SearchConfig): Int? = config.minVibesSearchLength
}

/** The most vibes returned (max_vibes_to_search). */
object ResultLimitSetting : SearchConfigKey<Int> {
    override fun read(config: ApiClientConfig.SearchConfig): Int? = config.maxVibesToReturn
}
