package app.toolbar;

import android.content.Context;
import android.content.SharedPreferences;

import app.ime.LifecycleOwner;
import app.ime.ToolbarButton;
import app.prefs.SharedPrefs;

import java.util.Set;

/**
 * Keeps one button's badge count and persists the viewed contents under the button name in its own
 * preferences file.
 */
public final class BadgeNotificationHandler {
    public static final int DEFAULT_COUNT = 0;
    public static final long TIMEOUT;

    public final ToolbarButton button;
    public final String buttonName;
    public final vj.b_2 notifier;
    public final LifecycleOwner lifecycleOwner;
    public final qm.d_2 scope;
    public final qm.d_2 workerScope;
    public final SharedPreferences prefs;
    public final StateCallback callback;
    public final BadgeLifecycleObserver lifecycleObserver;

    public boolean isVisible;
    public Set currentContents;

    public BadgeNotificationHandler(Context context, LifecycleOwner lifecycleOwner, ToolbarButton button, String buttonName, vj.b_2 notifier) {
        this.button = button;
        this.buttonName = buttonName;
        this.notifier = notifier;
        this.lifecycleOwner = lifecycleOwner;
        this.scope = wj.k_2.c();
        this.workerScope = wj.k_2.b(com.bumptech.glide.c_2.a().p(lm.g0_2.b));
        Context ctx = context;
        int mode = 0;
        String str = "ButtonNotificationCountHandler";
        // Stored viewed sets live under this file name, so renaming it drops every saved set.
        this.prefs = SharedPrefs.open(ctx, mode, str);
        this.currentContents = kj.t_2.b;
        this.callback = new StateCallback(this);
        this.lifecycleObserver = new BadgeLifecycleObserver(this);
    }

    public final void log(String message) {
        Object[] args = new Object[0];
        ho.a_2.h(args);
    }

    /**
     * Stores the current contents as viewed under buttonName, the key BadgeUpdateCoroutine reads
     * back, then resets the badge to zero.
     */
    public final void markAsViewed() {
        log("mark content as viewed");

        // Save viewed contents to disk
        SharedPreferences.Editor prefsEdit = prefs.edit();
        // apply() writes asynchronously, so a read right after this may still see the old set.
        prefsEdit.putStringSet(buttonName, currentContents);
        prefsEdit.apply();

        // Update button
        button.notificationCount = DEFAULT_COUNT;
        button.updateBadge();
    }

    static {
        TIMEOUT = mj.a_2.B0(60, km.c_2.SECONDS);
    }
}
