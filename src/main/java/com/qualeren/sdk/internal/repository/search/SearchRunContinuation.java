/*
 * Holds the suspended state of an OnlineSearch.search call: the owning OnlineSearch, the Search
 * being run, the value the call was resumed with and a label. When resumed, it re-enters that
 * method.
 */
package com.qualeren.sdk.internal.repository.search;

import com.qualeren.sdk.Search;

import coroutines.Continuation;

import coroutinesjvm.ContinuationImpl;

public final class SearchRunContinuation extends ContinuationImpl {
  public Search search;
  public OnlineSearch onlineSearch;
  public Object result;
  public final OnlineSearch this$0;
  public int label;

  public SearchRunContinuation(OnlineSearch repository, Continuation continuation) {
    super(continuation);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The top bit of label is set before search is called again with null and this object in place
    // of a fresh argument.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.search(null, this);
  }
}
