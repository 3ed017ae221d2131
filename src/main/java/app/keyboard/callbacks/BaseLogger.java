package app.keyboard.callbacks;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

// Base logger: messages are dropped, only throwables are passed on to the crash callback of Log2.

public class BaseLogger {
    public final List ignoredClassNames = kotlin.collections.ArraysKt.asList(new String[]{BaseLogger.class.getName(), Log2.class.getName(), LogcatLogger.class.getName()});

    // Pattern for anonymous class suffixes such as "$1$2"; the compiled result is not kept.
    static {
        Pattern.compile("(\\$\\d+)+$");
    }

    public BaseLogger(String tag) {
    }

    /**
     * A null throwable is ignored. Every throwable is dropped while Log2.crashCallback is unset.
     */
    public static void reportThrowable(Throwable th) {
        if (th != null) {
            kotlin.jvm.functions.Function1 crashCallback = Log2.crashCallback;
            if (crashCallback != null) {
                crashCallback.invoke(th);
            }
        }
    }

    /**
     * The message must be non-null but is never output. reportThrowable(null) returns without
     * doing anything.
     */
    public void logInfo(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        reportThrowable(null);
    }

    public void logWarning(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        reportThrowable(null);
    }
}
