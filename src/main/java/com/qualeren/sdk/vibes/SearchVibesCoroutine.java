package com.qualeren.sdk.vibes;

import com.qualeren.sdk.Vibe;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The body of VibesRepository.searchVibes, run on the repository's IO dispatcher: the vibes of a
 * type, all of them for a null query, else those in the pack (category) the query names.
 */
public final class SearchVibesCoroutine implements Function2<CoroutineScope, Continuation, Object> {
  public final Vibe.Type type;

  public final VibesRepository repository;

  public final String query;

  public SearchVibesCoroutine(
      final Vibe.Type type,
      final VibesRepository repository,
      final String query,
      final Continuation completion) {
    this.type = type;
    this.repository = repository;
    this.query = query;
  }

  @Override
  public Object invoke(final CoroutineScope scope, final Continuation continuation) {
    return VibeQueries.vibes(repository, type, query);
  }
}
