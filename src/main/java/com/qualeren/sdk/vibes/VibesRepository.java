/*
 * Gives vibe and pack lookups as suspending calls: each method hands its work to kotlinx
 * withContext on the supplied IO dispatcher, and the result reaches the caller through the
 * Continuation. Fetching and searching use dedicated coroutine classes. Looking up a pack,
 * recording a recent vibe and checking for recent vibes use lambdas that call VibeQueries with
 * this repository.
 */
package com.qualeren.sdk.vibes;

import com.qualeren.sdk.Pack;
import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import com.squareup.moshi.Moshi;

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

  public final Object fetchVibes(final Vibe.Type type, final Continuation<? super List<Pack>> continuation) {
    // withContext either returns the result at once or returns the suspended marker and later
    // resumes the continuation with the list.
    return BuildersKt.withContext(ioDispatcher, new FetchVibesCoroutine(this, type, null), continuation);
  }

  public final Object searchVibes(
      final Vibe.Type type, final String query, final Continuation<? super List<Vibe>> continuation) {
    return BuildersKt.withContext(
        ioDispatcher, new SearchVibesCoroutine(type, this, query, null), continuation);
  }

  /**
   * The pack (a category of vibes of this type) with this id, or null when no vibe is in it.
   */
  public final Object fetchPack(
      final Vibe.Type type, final String id, final Continuation<? super Pack> continuation) {
    return BuildersKt.withContext(
        ioDispatcher,
        (scope, cont) -> {
          // Scans every pack of the type in order, and the first pack whose id equals the argument
          // wins. A null id never matches, so it gives null.
          for (Object pack : VibeQueries.packs(this, type)) {
            if (((Pack) pack).getId().equals(id)) {
              return pack;
            }
          }
          // Reached when no pack of this type has the id.
          return null;
        },
        continuation);
  }

  /** Stores the vibe as used now, so it leads the recent vibes. */
  public final Object addRecentVibe(final String id, final Continuation<? super kotlin.Unit> continuation) {
    return BuildersKt.withContext(
        ioDispatcher,
        (scope, cont) -> {
          VibeQueries.addRecent(this, id);
          // The lambda must return a value, so Unit stands for "done".
          return kotlin.Unit.INSTANCE;
        },
        continuation);
  }

  /** Whether a vibe of this type has been used. */
  public final Object hasRecentVibes(final Vibe.Type type, final Continuation<? super Boolean> continuation) {
    return BuildersKt.withContext(
        ioDispatcher, (scope, cont) -> VibeQueries.hasRecent(this, type), continuation);
  }
}
