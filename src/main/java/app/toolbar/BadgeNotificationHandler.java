/*
 * Tracks the unread-content badge of one toolbar button. The constructor builds a main scope and
 * an IO worker scope, opens a private preferences file and registers the lifecycle observer that
 * drives the updates. Viewed contents are stored as a string set under the button name. The badge
 * count is the size of currentContents minus that stored set, and markAsViewed saves the current
 * set as viewed and resets the count to zero.
 */
package app.toolbar;

import android.content.Context;
import android.content.SharedPreferences;

import app.ime.LifecycleOwner;
import app.ime.ToolbarButton;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import timber.log.Timber;

public final class BadgeNotificationHandler {
    public static final int DEFAULT_COUNT = 0;
    /**
     * Assigned once in the static block below, as sixty seconds.
     */
    public static final long TIMEOUT;

    public final ToolbarButton button;
    public final String buttonName;
    public final Function1 notifier;
    public final LifecycleOwner lifecycleOwner;
    public final CoroutineScope scope;
    /**
     * SupervisorJob keeps a failed child from cancelling the other work launched in this scope.
     */
    public final CoroutineScope workerScope;
    public final SharedPreferences prefs;
    public final StateCallback callback;
    public final BadgeLifecycleObserver lifecycleObserver;

    public boolean isVisible;
    /**
     * Starts as an empty set, for which any computed count is zero.
     */
    public Set currentContents;

    public BadgeNotificationHandler(Context context, LifecycleOwner lifecycleOwner, ToolbarButton button, String buttonName, Function1 notifier) {
        this.button = button;
        this.buttonName = buttonName;
        this.notifier = notifier;
        this.lifecycleOwner = lifecycleOwner;
        this.scope = CoroutineScopeKt.MainScope();
        this.workerScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        Context ctx = context;
        int mode = 0;
        String str = "ButtonNotificationCountHandler";
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = ctx.getSharedPreferences(str, mode);
        this.currentContents = SetsKt.emptySet();
        this.callback = new StateCallback(this);
        this.lifecycleObserver = new BadgeLifecycleObserver(this);
        // The observer counts the badge while the keyboard is shown and unregisters itself on stop.
        lifecycleOwner.addLifecycleListener(this.lifecycleObserver);
    }

    public final void log(String message) {
        Object[] args = new Object[0];
        Timber.d(message, args);
    }

    /**
     * Stores every current item as viewed, so counts stay zero until currentContents holds an item
     * outside the stored set; e.g. stored {a,b} and current {a,b,c} count 1 before this call and 0
     * after.
     */
    public final void markAsViewed() {
        log("mark content as viewed");

        // Save viewed contents to disk
        SharedPreferences.Editor prefsEdit = prefs.edit();
        prefsEdit.putStringSet(buttonName, currentContents);
        // apply writes to disk asynchronously, but later reads through prefs see the new set at
        // once.
        prefsEdit.apply();

        // Update button
        button.notificationCount = DEFAULT_COUNT;
        button.updateBadge();
    }

    static {
        TIMEOUT = DurationKt.toDuration(60, DurationUnit.SECONDS);
    }
}
