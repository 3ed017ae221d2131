/*
 * Runs searches emitted into searchFlow through one long-lived pipeline that is built at
 * construction. Each burst of requests is debounced and searched on ioDispatcher, and the result
 * goes to the request's LiveData and listener. The dependencies from MochaApp must be assigned
 * first, because flowOn and launchIn read ioDispatcher and mainCoroutineScope.
 */
package com.qualeren.sdk.internal.repository.search

import androidx.lifecycle.MutableLiveData
import app.MochaApp
import com.qualeren.sdk.Brand
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import kotlinx.coroutines.flow.debounce
import com.qualeren.sdk.internal.framework.data.ClientConfigLoader
import com.qualeren.sdk.internal.framework.ime.ImeContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.CancellationException
import timber.log.Timber
/* LEFT OUT: sdkdi holders, replaced by app.MochaApp (the registry's fullest name)
import logging.Logging
import sdkdi.SdkComponentHolder
import sdkdi.SdkComponentImpl
LEFT OUT end */

internal class SearchCoordinator(
  internal val lifecycle: MutableLiveData<SearchResults>,
) {
  /**
   * There is no replay or buffer. An emit with no collector yet is dropped, and otherwise it
   * suspends until the collector takes the value.
   */
  internal val searchFlow = MutableSharedFlow<PendingSearch>()

  private lateinit var imeController: ImeContext
  private lateinit var clientConfigLoader: ClientConfigLoader
  private lateinit var ioDispatcher: CoroutineDispatcher
  internal lateinit var mainCoroutineScope: CoroutineScope

  /** What SearchRepository reads: the results LiveData and the shared IME context. */
  @JvmField internal val results = lifecycle
  @JvmField internal var imeContext: ImeContext? = null

  private lateinit var searchLocal: MultiSourceSearch
  private lateinit var searchOnline: OnlineSearch

  init {
    MochaApp.framework.let { fw ->
      imeController = fw.imeContextProvider.get()
      imeContext = imeController
      clientConfigLoader = fw.clientConfigLoaderProvider.get()
      fw.machineLearningProvider.get()
      ioDispatcher = MochaApp.repository.ioDispatcher.get()
      mainCoroutineScope = fw.coroutineScopeProvider.get()
      searchLocal = fw.searchLocal.get()
      searchOnline = fw.searchOnline.get()
    }

    // Searches run on the IO dispatcher; results are delivered on the main scope.
    searchFlow.debounce(25L)
        .mapNotNull { pendingSearch ->
          try {
            pendingSearch to searchWithBrands(pendingSearch.search)
          } catch (error: CancellationException) {
            throw error
          } catch (error: Exception) {
            Timber.d(error)
            null
          }
        }
        .flowOn(ioDispatcher)
        .mapLatest { (pendingSearch, results) ->
          pendingSearch.lifecycle.value = results
          pendingSearch.adFailedListener.get()?.invoke(results)
        }
        .catch { error -> Timber.d(error) }
        .launchIn(mainCoroutineScope)
  }

  suspend fun searchWithBrands(search: Search): SearchResults {
    // With no suggestions URL, only local search runs. Otherwise online and then local run in
    // sequence. The merge keeps only Brand items from local, followed by all online results, and
    // takes the flags and terms from local.
    if (clientConfigLoader.config.searchSuggestionsUrlFormat == null) {
      return searchLocal.search(search)
    }

    val onlineSearchResults = searchOnline.search(search)
    val localSearchResults = searchLocal.search(search)

    return SearchResults(
        search = search,
        results = localSearchResults.results.filterIsInstance<Brand>() + onlineSearchResults.results,
        error = null,
        searchIgnored = localSearchResults.searchIgnored,
        searchCensored = localSearchResults.searchCensored,
        searchTerms = localSearchResults.searchTerms,
    )
  }
}
