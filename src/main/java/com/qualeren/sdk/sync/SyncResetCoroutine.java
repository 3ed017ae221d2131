/*
 * A suspend lambda for a SyncResetter owner. It cancels all sync work, then resets the sync only
 * when a previously stored API key differs from the current one. create builds a fresh copy bound
 * to the same owner, and invoke runs that copy's body at once and returns Unit.
 */
package com.qualeren.sdk.sync;

import com.qualeren.sdk.internal.framework.data.ApiKeyStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SyncResetCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final SyncResetter owner;

    public SyncResetCoroutine(SyncResetter syncResetter, Continuation continuation) {
        super(1, continuation);
        this.owner = syncResetter;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SyncResetCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        SyncResetCoroutine coroutine = (SyncResetCoroutine) create((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend here never suspends, so invoke returns Unit rather than passing on its
        // result.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows at once if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        SyncResetter syncResetter = this.owner;
        // Work is cancelled before the key check, so it stops even when no reset follows.
        syncResetter.workCanceller.cancelAllSyncWork();
        ApiKeyStore apiKeyStore = syncResetter.apiKeyStore;
        String lastApiKey = apiKeyStore.lastApiKey;
        // With no stored key nothing is reset. For example, a stored "A" with a current "B"
        // triggers a reset, while a stored "A" with a current "A" does not.
        if (lastApiKey != null && !Intrinsics.areEqual(lastApiKey, apiKeyStore.apiKey())) {
            SyncLog syncLog = syncResetter.syncLog;
            syncLog.getClass();
            SyncLog.logInfo("** Performing sync reset as a result of cancellation. **");
            try {
                SyncResetter.reset(syncResetter);
            } catch (IllegalStateException ignored) {
                syncLog.getClass();
                Timber.Forest logger = Timber.Forest;
                Object[] args = new Object[0];
                logger.getClass();
                logger.d("Sync reset failed", args);
            }
        }
        return Unit.INSTANCE;
    }
}
