package com.qualeren.sdk.vibes;

import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import coroutines.Continuation;

import kotlinx.CoroutineDispatcher;

import moshi.Moshi;

/**
 * Reads vibes from the database off the caller's thread.
 */
public final class VibesRepository {
  public final DatabaseHolder database;

  public final Moshi moshi;

  public final CoroutineDispatcher ioDispatcher;

  public VibesRepository(
      final DatabaseHolder proxy, final Moshi moshi, final CoroutineDispatcher ioDispatcher) {
    this.database = proxy;
    this.moshi = moshi;
    this.ioDispatcher = ioDispatcher;
  }

  /**
   * Suspends the caller and runs the fetch on ioDispatcher, resuming via the continuation.
   */
  public final Object fetchVibes(final Vibe.Type type, final Continuation continuation) {
    return mj.a_2.H0(continuation, ioDispatcher, new FetchVibesCoroutine(this, type, null));
  }

  /**
   * A search with the same type filter; the query is passed through unchanged to the coroutine.
   */
  public final Object searchVibes(
      final Vibe.Type type, final String query, final Continuation continuation) {
    return mj.a_2.H0(
        continuation, ioDispatcher, new SearchVibesCoroutine(type, this, query, null));
  }

}
