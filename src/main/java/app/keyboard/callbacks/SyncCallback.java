package app.keyboard.callbacks;

/**
 * A step run when the app's state is synced (app.config.SelectedTypeSync is one).
 */
public interface SyncCallback {
    void sync();
}
