package com.qualeren.sdk.analytics

import androidx.annotation.Keep

/**
 * The recent searches were shown (an impression of the list, no entry in it).
 */
@Keep
object `AnalyticEvent$RecentSearchEvent$AllShown` : RecentSearchEvent {
    override fun toString(): String = "AllShown"
}
