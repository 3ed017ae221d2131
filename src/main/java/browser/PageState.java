/*
 * Three PageState instances compared by identity, since Intrinsics.areEqual falls back to the
 * identity-based Object.equals.
 */
package browser;

public final class PageState {
    public static final PageState SERVER_ERROR;
    public static final PageState NO_CONNECTION;
    public static final PageState ONLINE;
    static {
        SERVER_ERROR = new PageState();
        NO_CONNECTION = new PageState();
        ONLINE = new PageState();
    }
}
