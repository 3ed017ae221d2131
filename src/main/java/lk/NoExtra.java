package lk;

/**
 * Marker type: a null of this type picks the constructor overload of an injector that takes no
 * extra argument.
 */
public final class NoExtra {
    private NoExtra() {
    }
}
