package com.qualeren.sdk.analytics

import androidx.annotation.Keep

/**
 * The recent-search list's events (an entry clicked, an entry deleted), posted to the analytics
 * stream like the other AnalyticEvents.
 */
@Keep
interface RecentSearchEvent : AnalyticEvent
