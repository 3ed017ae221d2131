package app.toolbar;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.ime.LifecycleListener;
import app.ime.LifecycleOwner;
import app.ime.ToolbarButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J13: a button's badge counts new contents, clears once the button is opened and counts only newer ones after. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BadgeNotificationHandlerTest {
    @Test
    public void badgeShowsNewContentAndClearsOnceSeen() {
        List<LifecycleListener> listeners = new ArrayList<>();
        LifecycleOwner owner = new LifecycleOwner() {
            @Override
            public void addLifecycleListener(LifecycleListener listener) {
                listeners.add(listener);
            }

            @Override
            public void removeLifecycleListener(LifecycleListener listener) {
                listeners.remove(listener);
            }
        };
        ToolbarButton button = new ToolbarButton() { };
        BadgeNotificationHandler handler = new BadgeNotificationHandler(
                RuntimeEnvironment.getApplication(), owner, button, "News", null);
        assertEquals(1, listeners.size());

        handler.currentContents = new HashSet<>(Arrays.asList("a", "b"));
        new BadgeUpdateCoroutine(handler, null).invokeSuspend(Unit.INSTANCE);
        assertEquals(2, button.notificationCount);

        // Opening the button marks its contents as seen.
        button.active = true;
        new BadgeUpdateCoroutine(handler, null).invokeSuspend(Unit.INSTANCE);
        assertEquals(0, button.notificationCount);

        button.active = false;
        handler.currentContents = new HashSet<>(Arrays.asList("a", "b", "c"));
        new BadgeUpdateCoroutine(handler, null).invokeSuspend(Unit.INSTANCE);
        assertEquals(1, button.notificationCount);
    }
}
