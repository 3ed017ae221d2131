package com.qualeren.sdk.sync;

import com.qualeren.sdk.internal.framework.data.ApiKeyStore;

import g7.h0_2;

/**
 * Cancels all sync work, then may reset synced data when the API key appears to have changed.
 */
public final class SyncResetCoroutine extends pj.h_2 implements vj.b_2 {

    public final SyncResetter owner;

    public SyncResetCoroutine(SyncResetter syncResetter, nj.d_2 continuation) {
        super(1, continuation);
        this.owner = syncResetter;
    }

    @Override
    public final nj.d_2 create(nj.d_2 continuation) {
        return new SyncResetCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        SyncResetCoroutine coroutine = (SyncResetCoroutine) create((nj.d_2) continuation);
        jj.q_2 unit = jj.q_2.a;
        // The body runs at once, and the call always returns unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oj.a_2 suspended = oj.a_2.COROUTINE_SUSPENDED;
        h0_2.n2(obj);
        SyncResetter syncResetter = this.owner;
        syncResetter.workCanceller.cancelAll();
        ApiKeyStore apiKeyStore = syncResetter.apiKeyStore;
        String lastApiKey = apiKeyStore.lastApiKey;
        // A reset needs a recorded previous key. With none, only the cancellation happens.
        if (lastApiKey != null && !uj.a_2.d(lastApiKey, apiKeyStore.apiKey())) {
            SyncLog syncLog = syncResetter.syncLog;
            syncLog.getClass();
            SyncLog.logInfo("** Performing sync reset as a result of cancellation. **");
            try {
                SyncResetter.reset(syncResetter);
            } catch (IllegalStateException ignored) {
                syncLog.getClass();
                ho.a_2 logger = ho.b_2.a;
                Object[] args = new Object[0];
                logger.getClass();
                ho.a_2.d(args);
            }
        }
        return jj.q_2.a;
    }
}
