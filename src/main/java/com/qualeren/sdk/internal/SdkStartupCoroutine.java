/*
 * Suspend block that runs startup work on an events SDK. It cancels legacy work, tracks the
 * initial events, then starts event tracking, in that order, and finishes with Unit without
 * suspending.
 */
package com.qualeren.sdk.internal;

import com.qualeren.sdk.events.MochaEventsSdk;

import continuation.Continuation2;

import functions.AdFailedListener;

import helpers.ContextExtKt;

import lambdas.SuspendBlock;

import lang.UnitValue;

import suspending.SuspendState;

public final class SdkStartupCoroutine extends SuspendBlock implements AdFailedListener {
    public final MochaEventsSdk this$0;

    public SdkStartupCoroutine(MochaEventsSdk mochaEventsSdk, Continuation2 continuation2) {
        this.this$0 = mochaEventsSdk;
        super(1, continuation2);
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new SdkStartupCoroutine(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invocation builds a new instance bound to the given continuation and runs it
        // immediately.
        SdkStartupCoroutine coroutine = (SdkStartupCoroutine) create((Continuation2) obj);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any startup step runs.
        ContextExtKt.throwOnFailure(obj);
        this.this$0.cancelLegacyWork$keyboard_sdk_release();
        this.this$0.trackInitialEvents$keyboard_sdk_release();
        this.this$0.startEventTracking$keyboard_sdk_release();
        return UnitValue.INSTANCE;
    }
}
