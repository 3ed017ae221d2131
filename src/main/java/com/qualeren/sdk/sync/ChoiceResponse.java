package com.qualeren.sdk.sync;

/** The sync logger as the workers and SyncManager hold it: instance calls onto SyncLog. */
public final class ChoiceResponse {
    public final void log(String s) {
        SyncLog.log(s);
    }

    public final void debug(String s) {
        SyncLog.log(s);
    }

    public final void logInfo(String s) {
        SyncLog.logInfo(s);
    }

    public final void logError(Throwable t) {
        SyncLog.logError(t);
    }
}
