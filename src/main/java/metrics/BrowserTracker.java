package metrics;

import app.core.AnalyticsTracker;

/** The in-keyboard browser's analytics: its events (embw, web_page_shown, entered_search) go to the app's tracker. */
public final class BrowserTracker {
    public final AnalyticsTracker tracker;

    public BrowserTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }
}
