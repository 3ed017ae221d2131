package com.qualeren.sdk.internal.framework.route;

import androidx.lifecycle.LiveEvent;

import com.qualeren.sdk.analytics.AnalyticEvent;

/**
 * The personalised-search settings' events (switched, info closed, info shown), emitted for the
 * analytics SDK, which observes these events.
 */
public final class AnalyticsRoute {
    public final LiveEvent<AnalyticEvent.PersonalisedSearchChangedEvent> changedEvents = new LiveEvent<>(1);
    public final LiveEvent<AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent> closeEvents = new LiveEvent<>(1);
    public final LiveEvent<AnalyticEvent.PersonalisedSearchShowInfoPressedEvent> showFeedbackEvents = new LiveEvent<>(1);

    /** Sends the personalised-search switch to its observers. */
    public final void send(AnalyticEvent.PersonalisedSearchChangedEvent event) {
        changedEvents.emit(event);
    }
}
