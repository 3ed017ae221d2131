package com.qualeren.sdk.analytics

import androidx.annotation.Keep

/**
 * Carries only the position; the deleted text is not recorded.
 */
@Keep
data class `AnalyticEvent$RecentSearchEvent$EntryDelete`(val index: Int) : RecentSearchEvent {
    // String form uses the short event name only
    override fun toString(): String = "EntryDelete(index=$index)"
}
