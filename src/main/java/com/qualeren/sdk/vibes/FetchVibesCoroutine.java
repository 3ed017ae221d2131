package com.qualeren.sdk.vibes;

import com.qualeren.sdk.Vibe;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The body of VibesRepository.fetchVibes, run on the repository's IO dispatcher: the packs of a
 * vibe type.
 */
public final class FetchVibesCoroutine implements Function2<CoroutineScope, Continuation, Object> {
  public final VibesRepository repository;

  public final Vibe.Type type;

  public FetchVibesCoroutine(
      final VibesRepository repository, final Vibe.Type type, final Continuation completion) {
    this.repository = repository;
    this.type = type;
  }

  @Override
  public Object invoke(final CoroutineScope scope, final Continuation continuation) {
    return VibeQueries.packs(repository, type);
  }
}
