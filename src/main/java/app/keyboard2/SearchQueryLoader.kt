/*
 * Suspends until the presenter's Rx query for the text yields its list.
 */
package app.keyboard2

import kotlinx.coroutines.rx2.await

class SearchQueryLoader(private val presenter: SearchPresenter, private val query: CharSequence) {
    suspend fun load(): List<CharSequence> = presenter.createQuery(query).await()
}
