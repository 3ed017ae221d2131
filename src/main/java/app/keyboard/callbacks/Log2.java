/*
 * Static logging entry points backed by one shared LogcatLogger. Debug, info, warning and error
 * messages go to it and are discarded, while logException passes its throwable to crashCallback.
 */
package app.keyboard.callbacks;

import kotlin.jvm.internal.Intrinsics;

// Log2 is a logging bridge that logs to LogcatLogger.

public abstract class Log2 {
    /**
     * Shared crash hook read by BaseLogger.reportThrowable. While it is null, reported throwables
     * are ignored.
     */
    public static kotlin.jvm.functions.Function1 crashCallback;
    public static final LogcatLogger logger = new LogcatLogger();

    public static void logDebug(String message) {
        logger.logVerbose(message);
    }

    public static void logInfo(String message) {
        logger.logInfo(message);
    }

    public static void logWarning(String message) {
        logger.logWarning(message);
    }

    public static final BaseLogger withTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return new BaseLogger(tag);
    }

    public static void logError(String message) {
        logger.logError(message);
    }

    public static void logException(String message, Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
        Intrinsics.checkNotNullParameter(message, "message");
        BaseLogger.reportThrowable(th);
    }
}
