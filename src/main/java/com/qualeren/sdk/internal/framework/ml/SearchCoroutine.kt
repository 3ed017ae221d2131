/*
 * Collects the sync status LiveData as a flow and returns the first value the MlInitAction
 * predicate accepts, cast to Any?.
 */
package com.qualeren.sdk.internal.framework.ml

import android.content.Context
import conversions.toFlow
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout

/** Performs basic ML data initialisation in one long coroutine. */
@OptIn(FlowPreview::class)
@Suppress("UNCHECKED_CAST")
internal suspend fun searchCoroutine(context: Context, state: MlState): Any? {
    val onlineStatus = toFlow(state.syncStatusLiveData)
    // The 15-second timeout applies between emissions, so it throws if the status stays silent
    // that long.
    return onlineStatus.timeout(15_000L.milliseconds)
        .first(MlInitAction(context, state, null) as suspend (Any?) -> Boolean)
}
