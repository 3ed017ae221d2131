package app.analytics2;

/**
 * A destination for analytics: events, user properties and errors are handed to each tracker.
 */
public interface AnalyticsTracker {
    void trackEvent(AnalyticsEvent event);

    void setUserProperty(String name, String value);

    void trackError(Throwable throwable);
}
