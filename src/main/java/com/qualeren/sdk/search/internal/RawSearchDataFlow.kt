@file:JvmName("RawSearchDataKt")

package com.qualeren.sdk.search.internal

import basics.Timestamp
import com.qualeren.sdk.SearchResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The widget's inputs combined into one [RawSearchData], in SearchStateHolder's order: quick
 * links, search results, recent searches, admob failed, nimbus failed, private search on, online
 * trigger. (This is what SwitchableFlow mode 0 with its CombineTransform did.)
 */
fun combineRawSearchData(flows: Array<Flow<*>>): Flow<RawSearchData> =
    combine(flows.asList()) { values ->
        RawSearchData(
            values[0] as List<*>,
            values[1] as SearchResults,
            values[2] as List<*>,
            values[3] as Boolean,
            values[4] as Boolean,
            values[5] as Boolean,
            (values[6] as Timestamp).value,
        )
    }
