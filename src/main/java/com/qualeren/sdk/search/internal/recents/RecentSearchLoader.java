/*
 * Coroutine body that loads saved recent searches: it reads a string from the owner's preference,
 * decodes it as a JSON list with the owner's decoder and returns that list. A null or empty stored
 * string, a null decode result and a decode that throws all produce the empty list. invoke builds
 * a new instance through create, which stores the scope, and runs it straight away.
 */
package com.qualeren.sdk.search.internal.recents;

import com.qualeren.sdk.internal.framework.data.StringPreference;

import extensions.ContextExtKt;

import java.util.List;

import json.JsonDecoder;

import core.Failure;
import core.Unit;

import collections.EmptyLists;

import support.CoroutineScope;

import coroutines.Continuation2;

import suspension.CoroutineSingletons;

import continuations.SuspendLambda;

import functions.Function2;

public final class RecentSearchLoader extends SuspendLambda implements Function2 {
    public final RecentSearchStorageImpl owner;
    public Object scope;

    public RecentSearchLoader(RecentSearchStorageImpl recentSearchStorageImpl, Continuation2 continuation2) {
        super(2, continuation2);
        owner = recentSearchStorageImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance, so separate calls share no state beyond owner.
        return ((RecentSearchLoader) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        RecentSearchLoader recentSearchLoader = new RecentSearchLoader(owner, continuation2);
        recentSearchLoader.scope = obj;
        return recentSearchLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object decoded;
        List result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ContextExtKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        RecentSearchStorageImpl recentSearchStorageImpl = owner;
        String stored = ((StringPreference) recentSearchStorageImpl.preference.getValue()).get();
        // A missing preference value is handled the same way as an empty string.
        if (stored == null) {
            stored = "";
        }
        boolean isEmpty = stored.isEmpty();
        Object list = EmptyLists.INSTANCE;
        if (!isEmpty) {
            try {
                decoded = (List) ((JsonDecoder) recentSearchStorageImpl.queryDecoder.getValue()).decode(stored);
                if (decoded == null) {
                    // A decoder that returns null ends the load with the empty list.
                    return list;
                }
            } catch (Throwable th) {
                // Any Throwable from the preference or the decoder is turned into a Failure value
                // instead of being propagated.
                decoded = ContextExtKt.createFailure(th);
            }
            // A failed decode falls back to the empty list
            if (!(decoded instanceof Failure)) {
                list = decoded;
            }
            result = (List) list;
        } else {
            result = (List) list;
        }
        return result;
    }
}
