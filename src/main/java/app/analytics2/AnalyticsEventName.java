package app.analytics2;

/** Names of events made with AnalyticsEvent.create. */
public enum AnalyticsEventName {
    ADS_SHOWN("ads_shown");

    public final String eventName;

    AnalyticsEventName(String eventName) {
        this.eventName = eventName;
    }
}
