package app.analytics2;

/** Names of events made with AnalyticsEvent.create. */
public enum AnalyticsEventName {
    ADS_SHOWN("ads_shown"),
    /** The above-keyboard Nimbus ad's state, logged once its response is shown (nimbus/AnalyticsSuspendTask). */
    NIMBUS_STATE("nimbus_state");

    public final String eventName;

    AnalyticsEventName(String eventName) {
        this.eventName = eventName;
    }
}
