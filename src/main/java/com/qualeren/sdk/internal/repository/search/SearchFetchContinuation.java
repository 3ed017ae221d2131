/*
 * Holds the suspended state of an OnlineSearch.fetchSuggestions call: the owning OnlineSearch, the
 * value it was resumed with and a label. When resumed, it re-enters that method.
 */
package com.qualeren.sdk.internal.repository.search;

import coroutines.Continuation;

import coroutinesjvm.ContinuationImpl;

public final class SearchFetchContinuation extends ContinuationImpl {
  public OnlineSearch onlineSearch;
  public Object result;
  public final OnlineSearch this$0;
  public int label;

  public SearchFetchContinuation(OnlineSearch repository, Continuation continuation) {
    super(continuation);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The top bit of label is set before fetchSuggestions is called again with null and this
    // object.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.fetchSuggestions(null, this);
  }
}
