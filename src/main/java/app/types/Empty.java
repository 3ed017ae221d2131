/*
 * Provides one shared TypeMarker instance with no state through INSTANCE.
 */
package app.types;

public final class Empty implements TypeMarker {
    public static final Empty INSTANCE = new Empty();
}
