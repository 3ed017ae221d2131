package app.core;

import timber.log.Timber;

/**
 * Logs errors that are handled (shown to the user or skipped) so they stay visible in the log.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Timber.e(error);
    }
}
