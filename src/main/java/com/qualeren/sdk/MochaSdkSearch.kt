/*
 * Front end for search and conversation tracking, built on repositories taken from
 * MochaApp.repository at construction. A search first resolves the keyboard context from the
 * search's EditorInfo, then delegates to SearchRepository and tracks an event when the text is not
 * blank. Conversations are kept in ConversationCache.entries, keyed by id. updateConversation
 * appends parsed terms, evicts expired entries and trims the map to the host limit. It can then
 * pass the stored words to matchConversation.
 */
package com.qualeren.sdk

import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep
import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository
import com.qualeren.sdk.internal.repository.conversations.Conversation
import com.qualeren.sdk.internal.repository.conversations.ConversationCache
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver
import com.qualeren.sdk.internal.repository.search.SearchRepository
import app.dispatch2.SearchResultHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.MochaApp
import kotlin.math.max
import kotlin.math.min

@Keep
class MochaSdkSearch internal constructor() {

    internal lateinit var searchRepository : SearchRepository
    internal lateinit var imeRepository : KeyboardContextResolver
    internal lateinit var conversationsRepository : ConversationCache
    internal lateinit var clientConfigRepository : ClientConfigRepository
    internal lateinit var ioDispatcher : CoroutineDispatcher

    val onSubmitPressedEmitter
        get() = MochaApp.framework.submitPressedEmitter.get()

    fun searchResultsLiveData() = searchRepository.results

    fun setDefaultChannel(channel : SearchChannel = SearchChannel.defaultChannel) {
        /* LEFT OUT: AppPreferences has no defaultChannel preference and nothing reads one; nothing calls setDefaultChannel
        clientConfigRepository.preferences.defaultChannel.set(channel.name)
        LEFT OUT end */
    }

    @JvmOverloads
    fun clear(channel : SearchChannel = SearchChannel.defaultChannel) {
        searchRepository.publishEmpty(channel)
    }

    fun updateEditorInfo(editorInfo : EditorInfo?) : KeyboardContext {
        return imeRepository.resolve(editorInfo)
    }

    fun addKeyboardContextRule(rule : KeyboardContextRule) {
        imeRepository.imeContext.keyboardContextRules.add(rule)
    }

    fun configureConversations(maxEntries: Int) {
        // Clamps the value to 5..100. For example, 2 becomes 5, 250 becomes 100, and 40 stays 40.
        val value = min(max(5, maxEntries), 100)
        conversationsRepository.maxSize = value
    }

    @JvmOverloads
    fun updateConversation(conversationId : String, text : String, search : Search? = null) {
        val terms = conversationsRepository.searchQueryAdapter.parse(text).terms
        val conversation =
            conversationsRepository.entries.getOrPut(conversationId) { Conversation(conversationId) }
        conversation.tail(conversationsRepository.maxSize, terms)
        // lastUpdated is set before trimming, so this conversation ranks newest in the sort below
        // and is kept.
        conversation.lastUpdated = System.currentTimeMillis()
        conversationsRepository.evictExpired()

        val conversations = conversationsRepository.entries
        val host = conversationsRepository.host
        // When there are more entries than host.maxEntries, only the most recently updated ones
        // are kept. With a limit of 3 and 5 entries, the 3 newest survive. The map is cleared and
        // refilled in place, so anything holding the same entries map sees the change.
        if (conversations.size > host.maxEntries) {
            val sortedMap = conversations
                .toList()
                .sortedWith(compareByDescending { it.second.lastUpdated })
                .take(host.maxEntries)
                .toMap()
            conversations.apply {
                clear()
                putAll(sortedMap)
            }
        }

        if (search != null) {
            matchConversation(conversationId, search, null)
        }
    }

    @JvmOverloads
    fun matchConversation(conversationId: String, search : Search, listener : ((SearchResults) -> Unit)? = null) {
        // The handler is built before the lookup. If the id is unknown after eviction, the handler
        // is never invoked and the listener receives nothing.
        val handler = SearchResultHandler(search, this, listener)
        conversationsRepository.evictExpired()
        val conversation = conversationsRepository.entries[conversationId]
        if (conversation != null) {
            handler(conversation.words.toList())
        }
    }

    @JvmOverloads
    fun search(search : Search, handler: ((SearchResults) -> Unit)? = null) {
        // The returned context is discarded. The call runs only for its effect on the resolver,
        // before the search is handed to the repository.
        imeRepository.resolve(search.editorInfo)
        searchRepository.search(search, handler)
        // Blank or whitespace-only text is still searched but is not tracked as
        // SDK_SEARCH_PERFORMED.
        if (search.text.isNotBlank()) {
            MochaApp.eventsComponent.sdkProvider.get().track(MochaEventType.SDK_SEARCH_PERFORMED)
        }
    }

    suspend fun searchVibes(type : Vibe.Type, query : String) : List<Vibe> {
        // The repository call runs on ioDispatcher, and the caller suspends until the vibes are
        // returned.
        return withContext(ioDispatcher){
            searchRepository.searchVibes(type, query)
        }
    }

    init {
        val injector = MochaApp.repository
        searchRepository = injector.searchRepository.get()
        imeRepository = injector.keyboardContextResolver.get()
        conversationsRepository = injector.conversationCache.get()
        clientConfigRepository = injector.clientConfigRepositoryProvider.get()
        ioDispatcher = injector.ioDispatcher.get()
    }

    companion object
}
