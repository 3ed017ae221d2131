package app.di4;

import analytics.Analytics;

/* LEFT OUT: tracking.DelayedAction, tracking.SessionManager.pendingAction and app.dispatch.AnalyticsCallback (kind 7) are not written; nothing reads pendingAction and nothing constructs this initializer
import app.dispatch.AnalyticsCallback;
LEFT OUT end */
import app.keyboard.callbacks.Initializer;

public final class AnalyticsInitializer implements Initializer {

    public final Analytics analytics;

    public AnalyticsInitializer(Analytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Defers the analytics callback by 2500 ms through the session manager rather than running it
     * now.
     */
    @Override
    public final void initialize() {
        Analytics analytics = this.analytics;
        util.Checks.checkParameterNotNull(analytics, "$analytics");
/* LEFT OUT: tracking.DelayedAction, tracking.SessionManager.pendingAction and app.dispatch.AnalyticsCallback (kind 7) are not written; nothing reads pendingAction and nothing constructs this initializer
        tracking.DelayedAction delayedAction = new tracking.DelayedAction(2500L, new AnalyticsCallback(analytics, 7));
        // pendingAction is written only on the main thread; the check fails fast on any other
        // thread.
        util.Checks.checkMainThread();
        tracking.SessionManager.pendingAction = delayedAction;
LEFT OUT end */
    }
}
