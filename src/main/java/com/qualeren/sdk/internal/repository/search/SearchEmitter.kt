/*
 * Sends one search into the coordinator's flow together with a weakly held listener and the
 * coordinator's LiveData. emit may suspend until the pipeline's collector accepts the search.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import java.lang.ref.WeakReference

internal class SearchEmitter(
  private val coordinator: SearchCoordinator,
  private val search: Search,
  private val listener: ((SearchResults) -> Unit)?,
) {

  suspend fun emit() {
    coordinator.searchFlow.emit(
        value = PendingSearch(
            search,
            WeakReference(listener),
            coordinator.lifecycle,
        ),
    )
  }
}
