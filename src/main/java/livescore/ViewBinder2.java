package livescore;

/**
 * The live score screen as its presenter sees it: shown, removed, and the no-network state.
 */
public interface ViewBinder2 {
    void attach();

    void dismiss();

    void showNoNetworkError();
}
