package com.qualeren.sdk.analytics

import androidx.annotation.Keep

/**
 * Backticked name keeps the nested-style class name while living top-level.
 */
@Keep
data class `AnalyticEvent$RecentSearchEvent$EntryClick`(val index: Int, val entry: String) : RecentSearchEvent {
    // String form uses the short event name only
    override fun toString(): String = "EntryClick(index=$index, entry=$entry)"
}
