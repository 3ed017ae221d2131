package app.dispatch2

import com.qualeren.sdk.MochaSdkSearch
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults

/**
 * MochaSdkSearch.matchConversation's step: searches the conversation's remembered words in place
 * of the search's text, the results going where the search's would.
 */
class SearchResultHandler(
    private val search: Search,
    private val sdk: MochaSdkSearch,
    private val listener: ((SearchResults) -> Unit)?,
) : (List<String>) -> Unit {
    override fun invoke(words: List<String>) {
        sdk.search(search.clone().text(words.joinToString(" ")), listener)
    }
}
