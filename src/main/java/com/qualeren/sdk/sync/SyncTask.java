package com.qualeren.sdk.sync;

/* Imports replaced by the mended names, or used only by left-out code:
import functions.Callback;
import intrinsics.Intrinsics;
*/
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for sync jobs that can be cancelled through a signal polled on demand.
 */
public abstract class SyncTask {
    public final Function0 cancelSignal;

    /** Runs the sync and tells how it went. */
    public abstract SyncResult build();

    public SyncTask(Function0 cancelSignal) {
        Intrinsics.checkNotNullParameter(cancelSignal, "cancelSignal");
        this.cancelSignal = cancelSignal;
    }

    /**
     * Evaluates the signal on every call, so the answer can change between calls.
     */
    public final boolean isCancelled() {
        return ((Boolean) this.cancelSignal.invoke()).booleanValue();
    }
}
