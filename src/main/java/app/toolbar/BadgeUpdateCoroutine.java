package app.toolbar;

import android.content.SharedPreferences;

import app.ime.ToolbarButton;

import java.util.Set;

/**
 * Recomputes one toolbar button's badge: it is cleared while the button is active, otherwise the
 * count comes from the current contents and the set stored under the button name.
 */
public final class BadgeUpdateCoroutine extends pj.h_2 implements vj.c_2 {
    public final BadgeNotificationHandler owner;

    public BadgeUpdateCoroutine(BadgeNotificationHandler handler, nj.d_2 completion) {
        super(2, completion);
        this.owner = handler;
    }

    @Override
    public final nj.d_2 create(Object obj, nj.d_2 completion) {
        return new BadgeUpdateCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BadgeUpdateCoroutine coroutine = (BadgeUpdateCoroutine) create(p1, (nj.d_2) p2);
        jj.q_2 unit = jj.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g7.h0_2.n2(obj);
        BadgeNotificationHandler handler = this.owner;
        handler.log("update");
        ToolbarButton button = handler.button;
        // An active button counts as seen, so its contents are stored and the badge is reset.
        if (!button.isActive) {
            String[] firstOpenButtons = {"Themes", "Stickers"};
            String name = handler.buttonName;
            boolean showsOnFirstOpen = kj.l_2.G2(firstOpenButtons, name);
            SharedPreferences prefs = handler.prefs;
            // On the app's first open these buttons start out as viewed
            int firstOpen;
            if (showsOnFirstOpen) {
                firstOpen = 1;
                // The flag reads true until the first onStop writes false, so Themes and Stickers
                // are marked viewed rather than counted until then.
                if (!prefs.getBoolean("app_first_open", true)) {
                    firstOpen = 0;
                }
            } else {
                firstOpen = 0;
            }
            if (firstOpen == 0) {
                Set contents = handler.currentContents;
                // Null until markAsViewed has stored a set under this name; the null is replaced
                // before the call below.
                Set<String> stringSet = prefs.getStringSet(name, null);
                button.notificationCount = Math.max(kj.c0_2.E2(contents, (Iterable) (stringSet != null ? kj.p_2.Z1((Iterable) stringSet) : kj.t_2.b)).size(),
                        0);
                button.updateBadge();
            } else {
                handler.markAsViewed();
            }
        } else {
            handler.markAsViewed();
        }
        return jj.q_2.a;
    }
}
