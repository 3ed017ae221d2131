package com.qualeren.sdk.internal;

import concurrency.TaskScope;

import continuation.Continuation2;

import functions.AdFailedListener;
import functions.TwoArgFunction;

import helpers.ContextExtKt;

import lambdas.SuspendBlock;

import lang.UnitValue;

import suspending.SuspendState;

/**
 * Runs the stored block once against the captured receiver, with two-argument coroutine entry
 * points.
 */
public final class BlockRunnerCoroutine extends SuspendBlock implements TwoArgFunction {
    public final AdFailedListener $block;
    public final Object $this_runBlock;

    public BlockRunnerCoroutine(Object obj, Continuation2 continuation2, AdFailedListener adFailedListener) {
        this.$block = adFailedListener;
        this.$this_runBlock = obj;
        super(2, continuation2);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        AdFailedListener block = this.$block;
        return new BlockRunnerCoroutine(this.$this_runBlock, continuation2, block);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a TaskScope and the second a Continuation2, or the casts
        // throw.
        BlockRunnerCoroutine coroutine = (BlockRunnerCoroutine) create((TaskScope) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, so the block never runs after a failure.
        ContextExtKt.throwOnFailure(obj);
        this.$block.invoke(this.$this_runBlock);
        return UnitValue.INSTANCE;
    }
}
