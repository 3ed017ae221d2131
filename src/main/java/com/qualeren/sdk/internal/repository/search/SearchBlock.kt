package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body SearchRepository.search launches: its [SearchEmitter] hands the search, with
 * its listener held weakly, to the coordinator's debounced flow.
 */
internal class SearchBlock(
    private val coordinator: SearchCoordinator,
    private val search: Search,
    private val listener: Function1<SearchResults, Unit>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { SearchEmitter(coordinator, search, listener).emit() }.startCoroutineUninterceptedOrReturn(continuation)
}
