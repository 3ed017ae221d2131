package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

/* LEFT OUT: EmojiSelectCallback has no case 28 (what a context change does to the search is unknown), and MapOperator, disposables.DisposableBag, reactive.*, reactiveandroid.AndroidSchedulers (shortened RxJava names) are not written
import app.dispatch2.EmojiSelectCallback;
LEFT OUT end */

import timber.log.Timber;

import androidx.lifecycle.MutableLiveData;

import app.MochaApp;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.Search;
import com.qualeren.sdk.SearchChannel;
import com.qualeren.sdk.SearchResults;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.internal.framework.ime.ImeContext;
/* LEFT OUT: EmojiSelectCallback has no case 28 (what a context change does to the search is unknown), and MapOperator, disposables.DisposableBag, reactive.*, reactiveandroid.AndroidSchedulers (shortened RxJava names) are not written
import com.qualeren.sdk.internal.repository.quicklinks.MapOperator;

import disposables.DisposableBag;

import reactive.ReactiveSource;
import reactive.Scheduler;

import reactiveandroid.AndroidSchedulers;
LEFT OUT end */

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

/**
 * Entry point for searches: checks the keyboard context, then starts the search on the
 * coordinator's coroutine scope.
 */
public final class SearchRepository {

  public final MutableLiveData<SearchResults> results = new MutableLiveData<>();
  public final SearchPanelState state = SearchPanelState.emptyProvider;
  public final SearchCoordinator resultsWrapper;

  public ImeContext imeContext;

  /**
   * MochaApp.framework must be set before construction, otherwise this throws.
   */
  public SearchRepository() {
    DependencyContainer framework = MochaApp.framework;
    if (framework == null) {
      Intrinsics.throwUninitializedPropertyAccessException("framework");
      // Never reached; the call above always throws.
      throw null;
    }
    imeContext = (ImeContext) framework.imeContextProvider.get();
    resultsWrapper = new SearchCoordinator(results);

    /* LEFT OUT: EmojiSelectCallback has no case 28 (what a context change does to the search is unknown), and MapOperator, disposables.DisposableBag, reactive.*, reactiveandroid.AndroidSchedulers (shortened RxJava names) are not written
    DisposableBag subscriptions = new DisposableBag(0);
    ImeContext context = imeContext;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imeContext");
      throw null;
    }
    Scheduler mainThread = AndroidSchedulers.mainThread();
    // Context changes are both subscribed to and observed on the main thread.
    ReactiveSource events = context.contextChanges
        .subscribeOn(mainThread)
        .observeOn(AndroidSchedulers.mainThread());
    EmojiSelectCallback inputEventListener = new EmojiSelectCallback(this, 28);
    subscriptions.add(events.subscribe(new MapOperator(1, inputEventListener)));
    LEFT OUT end */
  }

  public final void search(Search search, Function1 listener) {
    Intrinsics.checkNotNullParameter(search, "search");
    state.invoke();
    SearchCoordinator coordinator = resultsWrapper;
    MutableLiveData liveResults = coordinator.results;
    // Without observers and without a listener nobody would receive the results
    if (!liveResults.hasObservers() && listener == null) {
      search.getText();
      Timber.d("No observer and no listener, not searching: text=%s", search.getText());
    } else {
      SearchChannel channel = search.getChannel();
      // Only the default channel is checked against the allowed keyboard contexts; other channels
      // skip the check.
      if (Intrinsics.areEqual(channel, SearchChannel.defaultChannel())) {
        ImeContext context = coordinator.imeContext;
        if (context == null) {
          Intrinsics.throwUninitializedPropertyAccessException("imeContext");
          throw null;
        }
        if (!context.allowedContexts.contains(context.keyboardContext)) {
          String message = "Won't search due to disallowed keyboard context: text=" + search.getText();
          Timber.d(message);
          // The result carries the search, no items and an exception naming the text, so observers
          // learn why it is empty.
          liveResults.setValue(new SearchResults(
              search,
              EmptyList.INSTANCE,
              new MochaSdkException(message),
              false,
              false,
              EmptySet.INSTANCE
          ));
          return;
        }
      }
      CoroutineScope scope = coordinator.mainCoroutineScope;
      if (scope == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mainCoroutineScope");
        throw null;
      }
      // Runs asynchronously; this method returns before any results exist.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchBlock(coordinator, search, listener, null));
    }
  }


  /**
   * Vibes of one type for the query, from the local search (MochaSdk.Search.searchVibes).
   */
  public final java.util.List<com.qualeren.sdk.Vibe> searchVibes(com.qualeren.sdk.Vibe.Type type, String query) {
    SearchResults found = MochaApp.framework.searchLocal.get().search(new Search(query).vibes(type));
    java.util.ArrayList<com.qualeren.sdk.Vibe> vibes = new java.util.ArrayList<>();
    for (Object result : found.getResults()) {
      if (result instanceof com.qualeren.sdk.Vibe) {
        vibes.add((com.qualeren.sdk.Vibe) result);
      }
    }
    return vibes;
  }

  /**
   * Publishes an empty result with empty text and no error for the given channel.
   */
  public final void publishEmpty(SearchChannel channel) {
    Intrinsics.checkNotNullParameter(channel, "channel");
    results.setValue(new SearchResults(
        new Search("", channel),
        EmptyList.INSTANCE,
        null,
        false,
        false,
        EmptySet.INSTANCE
    ));
  }
}
