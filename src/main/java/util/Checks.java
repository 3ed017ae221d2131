package util;

import android.os.Looper;

/**
 * Run-time checks the start-up hooks make before they touch state that only the main thread may
 * write.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws unless called on the main thread. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    /** Fails as reading a Kotlin lateinit property that was never set does (the app's holders). */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Fails as a Kotlin lambda does when a captured non-null value ([name]) is null. */
    public static void checkParameterNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
