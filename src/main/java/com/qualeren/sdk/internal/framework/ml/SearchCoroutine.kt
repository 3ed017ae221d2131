package com.qualeren.sdk.internal.framework.ml

import android.content.Context
import com.qualeren.sdk.search.internal.SwitchableFlow
import conversions.toFlow
import dispatch.DispatchTimeout
import flow.SearchFlow
import operators.collectResult

/** Performs basic ML data initialisation in one long coroutine. */
internal suspend fun searchCoroutine(context: Context, state: MlState): Any? {
    // Sync status is turned into a flow so the search can react to online state while it runs.
    val onlineStatus = toFlow(state.syncStatusLiveData)
    // Runs the init action under a 15_000 ms timeout and returns whatever result the collection
    // yields.
    return collectResult(SwitchableFlow(SearchFlow(DispatchTimeout(15_000L, 1), onlineStatus, null), 2)) {
        it.handle(MlInitAction(context, state))
    }
}
