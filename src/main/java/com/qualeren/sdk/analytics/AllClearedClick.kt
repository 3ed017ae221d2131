package com.qualeren.sdk.analytics

import androidx.annotation.Keep

/**
 * The whole recent-search history was cleared by a click.
 */
@Keep
object `AnalyticEvent$RecentSearchEvent$AllClearedClick` : RecentSearchEvent {
    override fun toString(): String = "AllClearedClick"
}
