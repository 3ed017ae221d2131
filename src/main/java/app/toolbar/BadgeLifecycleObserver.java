/*
 * Ties a badge handler to the keyboard lifecycle, and only the start and stop callbacks do any
 * work. On start it marks the handler visible, adds the handler's state callback to the toolbar
 * button and launches one badge update on the handler's worker scope. On stop it undoes this,
 * records that the first open is over, cancels both of the handler's scopes and removes itself as
 * a listener.
 */
package app.toolbar;

import android.content.SharedPreferences;

import app.ime.LifecycleListener;
import app.ime.ToolbarButton;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class BadgeLifecycleObserver implements LifecycleListener {
    /**
     * The handler whose fields every callback reads and writes; the handler also creates and
     * registers this observer.
     */
    public final BadgeNotificationHandler handler;

    public BadgeLifecycleObserver(BadgeNotificationHandler notifier) {
        this.handler = notifier;
    }

    @Override
    public final void onCreate() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onWindowShown() {

    }

    @Override
    public final void onWindowHidden() {

    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void onStart() {
        BadgeNotificationHandler notifier = this.handler;
        notifier.log("onStart");
        notifier.isVisible = true;
        ToolbarButton toolbarButton = notifier.button;
        toolbarButton.callbacks.add(notifier.callback);
        // The launch is not awaited, so onStart returns at once while the count is computed on the
        // IO-backed worker scope.
        BuildersKt.launch(notifier.workerScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BadgeUpdateCoroutine(notifier, null));
    }

    @Override
    public final void onStop() {
        BadgeNotificationHandler notifier = this.handler;
        notifier.log("onStop");
        notifier.isVisible = false;
        SharedPreferences.Editor prefsEdit = notifier.prefs.edit();
        // Once false is stored, the next update stops treating the first-open buttons as already
        // viewed.
        prefsEdit.putBoolean("app_first_open", false);
        prefsEdit.apply();
        notifier.button.callbacks.remove(notifier.callback);
        CoroutineScopeKt.cancel(notifier.scope, null);
        // Cancelling stops any update still running on the worker scope.
        CoroutineScopeKt.cancel(notifier.workerScope, null);
        notifier.lifecycleOwner.removeLifecycleListener(this);
    }
}
