package app.toolbar;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Added to the button's callbacks while the toolbar is shown: every change of the button's state
 * recomputes its badge, so opening the button marks its contents as seen.
 */
public final class StateCallback implements Function0<Unit> {
    public final BadgeNotificationHandler handler;

    public StateCallback(BadgeNotificationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Unit invoke() {
        BuildersKt.launch(handler.workerScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BadgeUpdateCoroutine(handler, null));
        return Unit.INSTANCE;
    }
}
