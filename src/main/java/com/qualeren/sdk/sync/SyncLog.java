package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Static logging helpers of the sync (also named SyncLogger and ChoiceResponse in the code).
 * Instances from the sync component hold no state.
 */
public final class SyncLog {
    public static void log(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Timber.Forest.d(s);
    }

    public static void logInfo(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Timber.Forest.d(s);
    }

    public static void logWarning(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Timber.Forest.w(s);
    }

    public static void logError(Throwable t) {
        Timber.Forest.e(t);
    }
}
