package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The ad view's failure listeners before a plugin sets its own and after the view is detached:
 * both ignore the failure.
 */
public final class MochaSdkQuickLinksCompanion {
    public static final Function1 DEFAULT_LISTENER = error -> Unit.INSTANCE;
    public static final Function1 DETACHED_LISTENER = error -> Unit.INSTANCE;

    private MochaSdkQuickLinksCompanion() {
    }
}
