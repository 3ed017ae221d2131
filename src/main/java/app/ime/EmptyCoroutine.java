/*
 * Two-argument coroutine body that finishes with EmptyLists.INSTANCE and never suspends; invoke
 * makes a fresh instance with the given continuation, runs its body at once and returns the same
 * empty result itself.
 */
package app.ime;

import g7.ContextExtKt;

import jj.Unit;

import kj.EmptyLists;

import nj.Continuation2;

import oj.CoroutineSingletons;

import pj.SuspendLambda;

import vj.Function2;

/* Always completes with an empty list. */
public final class EmptyCoroutine extends SuspendLambda implements Function2 {
    public EmptyCoroutine(Continuation2 continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new EmptyCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to RequestContext and is not otherwise used, so passing any
        // other type throws ClassCastException.
        RequestContext requestContext = (RequestContext) obj;
        Continuation2 continuation = (Continuation2) obj2;
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded; invoke returns its own EmptyLists.INSTANCE below.
        new EmptyCoroutine(continuation).invokeSuspend(unit);
        return EmptyLists.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ContextExtKt.throwOnFailure(obj);
        return EmptyLists.INSTANCE;
    }
}
