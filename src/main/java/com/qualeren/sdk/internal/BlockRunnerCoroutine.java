/*
 * Runs a one-argument block on a fixed receiver, packaged as a two-argument suspend lambda that
 * takes a scope and a continuation. invoke creates a fresh copy bound to the given continuation
 * and runs its body at once. The body calls the block and completes with Unit without suspending.
 */
package com.qualeren.sdk.internal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BlockRunnerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $block;
    public final Object $this_runBlock;

    public BlockRunnerCoroutine(Object obj, Continuation continuation2, Function1 adFailedListener) {
        super(2, continuation2);
        this.$block = adFailedListener;
        this.$this_runBlock = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        Function1 block = this.$block;
        // Each start gets its own instance: block and receiver are shared, but continuation state
        // is not.
        return new BlockRunnerCoroutine(this.$this_runBlock, continuation2, block);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw.
        BlockRunnerCoroutine coroutine = (BlockRunnerCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here before the block runs.
        ResultKt.throwOnFailure(obj);
        this.$block.invoke(this.$this_runBlock);
        return Unit.INSTANCE;
    }
}
