package checks;

/**
 * Kotlin's parameter check (kotlin.jvm.internal.Intrinsics.checkNotNullParameter) under the name
 * the stickers tab's view model and its factory call.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Fails as a Kotlin function does when its non-null parameter [name] is given null. */
    public static void checkParameterNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
