/*
 * Suspend lambda that recomputes one button's badge each time it is launched. An active button, or
 * one of the two listed buttons while the first-open flag is still true, is marked viewed. Any
 * other button gets a count of the current items missing from the stored viewed set. invoke builds
 * a fresh instance bound to the given continuation and runs its body, which has no suspension
 * points and so finishes within that call.
 */
package app.toolbar;

import android.content.SharedPreferences;

import app.ime.ToolbarButton;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BadgeUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BadgeNotificationHandler owner;

    public BadgeUpdateCoroutine(BadgeNotificationHandler handler, Continuation<Object> completion) {
        // Arity 2 matches Function2: the receiver scope and the continuation.
        super(2, completion);
        this.owner = handler;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new BadgeUpdateCoroutine(owner, (Continuation<Object>) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BadgeUpdateCoroutine coroutine = (BadgeUpdateCoroutine) (Continuation) create(p1, (Continuation<?>) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        BadgeNotificationHandler handler = this.owner;
        handler.log("update");
        ToolbarButton button = handler.button;
        // While the button is active its contents count as seen, so the badge is cleared instead
        // of counted.
        if (!button.isActive()) {
            String[] firstOpenButtons = {"Themes", "Stickers"};
            String name = handler.buttonName;
            boolean showsOnFirstOpen = ArraysKt.contains(firstOpenButtons, name);
            SharedPreferences prefs = handler.prefs;
            // On the app's first open these buttons start out as viewed
            int firstOpen;
            // firstOpen is 1 only for the two listed names while app_first_open reads true, which
            // is also its default before any stop has written it; e.g. "Themes" on a fresh install
            // gives 1 and is marked viewed.
            if (showsOnFirstOpen) {
                firstOpen = 1;
                if (!prefs.getBoolean("app_first_open", true)) {
                    firstOpen = 0;
                }
            } else {
                firstOpen = 0;
            }
            if (firstOpen == 0) {
                Set contents = handler.currentContents;
                // A missing key gives null, which is treated as an empty set so every current item
                // counts; e.g. current {a,b} with stored {b} gives a count of 1.
                Set<String> stringSet = prefs.getStringSet(name, null);
                button.notificationCount = Math.max(CollectionsKt.subtract(contents, (Iterable) (stringSet != null ? CollectionsKt.toSet((Iterable) stringSet) : SetsKt.emptySet())).size(),
                        0);
                button.updateBadge();
            } else {
                handler.markAsViewed();
            }
        } else {
            handler.markAsViewed();
        }
        return Unit.INSTANCE;
    }
}
