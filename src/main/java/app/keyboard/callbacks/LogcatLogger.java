/*
 * Concrete logger used by Log2. It null-checks each message and then discards it; only
 * logException forwards a throwable to the crash callback.
 */
package app.keyboard.callbacks;

import kotlin.jvm.internal.Intrinsics;

// Default logger behind Log2.

public final class LogcatLogger extends BaseLogger {
    public LogcatLogger() {
        // Passes a null tag, which BaseLogger's constructor does not store.
        super(null);
    }

    @Override // app.keyboard.callbacks.BaseLogger
    public final void logInfo(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.logInfo(message);
    }

    @Override // app.keyboard.callbacks.BaseLogger
    public final void logWarning(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.logWarning(message);
    }

    public final void logVerbose(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        reportThrowable(null);
    }

    /**
     * Unlike Log2.logException, this method accepts a null throwable, in which case nothing is
     * reported.
     */
    public final void logException(String message, Throwable th) {
        Intrinsics.checkNotNullParameter(message, "message");
        reportThrowable(th);
    }

    public final void logError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        reportThrowable(null);
    }
}
