/*
 * Coroutine body that takes a search query string and starts a search on the view model it
 * captured. create makes a fresh copy of the lambda for each call and stores the argument in
 * query; invoke runs that copy at once. invokeSuspend hands the view model and the query to a new
 * SearchQueryTask through store.launch and returns Unit without suspending.
 */
package com.qualeren.sdk.search.internal.vm;

import continuations.Continuation;

import coroutines.SuspendLambda;

import extensions.ContextExtKt;

import functions.Function2;

import lang.Unit;

import suspension.CoroutineSingletons;

public final class SearchQueryContinuation extends SuspendLambda implements Function2 {
    public Object query;
    public final SearchViewModel store;

    public SearchQueryContinuation(SearchViewModel creator, Continuation c) {
        super(2, c);
        this.store = creator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchQueryContinuation searchQueryContinuation = new SearchQueryContinuation(this.store, continuation);
        searchQueryContinuation.query = obj;
        return searchQueryContinuation;
    }

    @Override
    public final Object invoke(Object str, Object continuation) {
        return ((SearchQueryContinuation) create((String) str, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the query is read.
        ContextExtKt.throwOnFailure(obj);
        String query = (String) this.query;
        SearchViewModel store = this.store;
        store.launch(new SearchQueryTask(store, query, null));
        return Unit.INSTANCE;
    }
}
