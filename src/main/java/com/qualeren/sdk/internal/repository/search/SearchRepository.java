package com.qualeren.sdk.internal.repository.search;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.EmojiSelectCallback;

import textutil.Strings;

import androidx.lifecycle.m0_2;

import app.MochaApp;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.Search;
import com.qualeren.sdk.SearchChannel;
import com.qualeren.sdk.SearchResults;
import com.qualeren.sdk.internal.framework.di.DependencyContainer;
import com.qualeren.sdk.internal.framework.ime.ImeContext;
import com.qualeren.sdk.internal.repository.quicklinks.MapOperator;

import disposables.DisposableBag;

import logging.Logger;

import reactive.ReactiveSource;
import reactive.Scheduler;

import reactiveandroid.AndroidSchedulers;

import collections.EmptyList;
import collections.EmptySet;

import async.CoroutineScope;

import launching.DelayHelper;

import jvminternal.Intrinsics;

import functions.AdFailedListener;

/**
 * Entry point for searches: checks the keyboard context, then starts the search on the
 * coordinator's coroutine scope.
 */
public final class SearchRepository {

  public final m0_2<SearchResults> results = new m0_2<>();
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
  }

  public final void search(Search search, AdFailedListener listener) {
    Intrinsics.checkNotNullParameter(search, "search");
    state.invoke();
    SearchCoordinator coordinator = resultsWrapper;
    m0_2 liveResults = coordinator.results;
    // Without observers and without a listener nobody would receive the results
    if (liveResults.b.e <= 0 && listener == null) {
      search.getText();
      Logger.debug(new Object[0]);
    } else {
      SearchChannel channel = search.getChannel();
      // Only the default channel is checked against the allowed keyboard contexts; other channels
      // skip the check.
      if (Intrinsics.areEqual(channel, SearchChannel.defaultChannel)) {
        ImeContext context = coordinator.imeContext;
        if (context == null) {
          Intrinsics.throwUninitializedPropertyAccessException("imeContext");
          throw null;
        }
        if (!context.allowedContexts.contains(context.currentContext)) {
          String message = Strings.concat("Won't search due to disallowed keyboard context: text=", search.getText());
          Logger.debug(new Object[0]);
          // The result carries the search, no items and an exception naming the text, so observers
          // learn why it is empty.
          liveResults.h(new SearchResults(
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
      DelayHelper.launch(scope, null, new SearchBlock(coordinator, search, listener, null), 3);
    }
  }


  /**
   * Publishes an empty result with empty text and no error for the given channel.
   */
  public final void publishEmpty(SearchChannel channel) {
    Intrinsics.checkNotNullParameter(channel, "channel");
    results.h(new SearchResults(
        new Search("", channel),
        EmptyList.INSTANCE,
        null,
        false,
        false,
        EmptySet.INSTANCE
    ));
  }
}
