/*
 * Runs the ML SDK start-up as a two-argument coroutine lambda: create builds a fresh copy bound to
 * the same context and MlState for each call, invoke treats its first argument as a SyncStatus and
 * runs the body, and the body completes without suspending. The MlState is both read, for its
 * proxy handler and error logger, and written, through its initialized flag.
 */
package com.qualeren.sdk.internal.framework.ml;

import android.content.Context;

import com.qualeren.sdk.SyncStatus;
import com.qualeren.sdk.ml.MochaMlSdk;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MlInitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final MlState $state;

    public MlInitAction(Context context, MlState mlState, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$state = mlState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.$context;
        MlState state = this.$state;
        return new MlInitAction(context, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MlInitAction) create((SyncStatus) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any start-up work begins.
        ResultKt.throwOnFailure(obj);
        MochaMlSdk.INSTANCE.initialize(this.$context, this.$state.proxyHelper, this.$state.syncMode);
        // Set only after initialize returns, so an exception from it leaves the flag false.
        this.$state.initialized = true;
        return true;
    }
}
