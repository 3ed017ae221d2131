package com.qualeren.sdk.sync;

import functions.Callback;

import intrinsics.Intrinsics;

/**
 * Base for sync jobs that can be cancelled through a signal polled on demand.
 */
public abstract class SyncTask {
    public final Callback cancelSignal;

    public abstract SyncWork createWork();

    public SyncTask(Callback cancelSignal) {
        Intrinsics.checkNotNullParameter(cancelSignal, "cancelSignal");
        this.cancelSignal = cancelSignal;
    }

    /**
     * Evaluates the signal on every call, so the answer can change between calls.
     */
    public final boolean isCancelled() {
        return ((Boolean) this.cancelSignal.call()).booleanValue();
    }
}
