package analytics;

import app.analytics2.AnalyticsEvent;

/**
 * The app's analytics: screens and actions are tracked as events.
 */
public interface Analytics extends app.analytics2.Analytics {
    /**
     * Tracks the event; immediate asks for it to be sent without waiting for a batch.
     */
    void track(AnalyticsEvent event, boolean immediate);
}
