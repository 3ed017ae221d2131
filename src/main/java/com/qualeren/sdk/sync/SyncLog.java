package com.qualeren.sdk.sync;

/**
 * Static logging helpers. Instances from the sync component hold no state.
 */
public final class SyncLog {
    public static void logInfo(String s) {
        uj.a_2.q(s, "s");
        ho.a_2 logger = ho.b_2.a;
        Object[] args = new Object[0];
        logger.getClass();
        ho.a_2.a(args);
    }

    public static void logWarning(String s) {
        uj.a_2.q(s, "s");
        ho.a_2 logger = ho.b_2.a;
        Object[] args = new Object[0];
        logger.getClass();
        ho.a_2.h(args);
    }
}
