package app.ime;

/**
 * The one listener of the keyboard's lifecycle (also met as ButtonListener and Lifecycle): parts
 * registered through {@link LifecycleOwner} hear the events they override; the rest do nothing.
 */
public interface LifecycleListener {
    default void onCreate() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onRestart() {
    }

    default void onDestroy() {
    }

    default void onShow() {
    }

    default void onHide() {
    }

    default void onHidden() {
    }

    default void onWindowShown() {
    }

    default void onWindowHidden() {
    }

    default void onRefresh() {
    }

    default void onConfigChanged() {
    }

    default void onThemeChanged() {
    }

    default void onAttach() {
    }

    default void onDetach() {
    }

    default void attachViews() {
    }

    default void onPrepare() {
    }

    default void onReady() {
    }

    /** Input started in a field (the first start after the input view was finished). */
    default void onStartInputView() {
    }

    /** Input restarted in a different field while the input view stayed shown. */
    default void onRestartInputView() {
    }

    /** Input started again in the same shown input view. */
    default void onStartInput() {
    }

    default void onFinishInputView() {
    }

    default void onConfigurationChanged() {
    }
}
