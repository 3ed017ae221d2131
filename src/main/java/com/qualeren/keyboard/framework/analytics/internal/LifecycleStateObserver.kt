/*
 * Turns lifecycle callbacks into analytics events: the first ON_RESUME this observer sees is
 * reported as a launch, every later ON_RESUME as a return to the foreground, and each ON_STOP as
 * going to the background, while all other events are ignored.
 */
package com.qualeren.keyboard.framework.analytics.internal

import analytics.Analytics
import app.analytics2.AnalyticsEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleStateObserver(private val tracker: Analytics) : LifecycleEventObserver {

    /**
     * Cleared on the first resume and never set back, so one observer instance reports at most one
     * launch; a new instance would report another.
     */
    private var firstLaunch = true

     override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (firstLaunch) {
                    firstLaunch = false
                    tracker.track(AnalyticsEvent("our_app_launch", 0), false)
                } else {
                    tracker.track(AnalyticsEvent("our_app_foreground", 0), false)
                }
            }

            Lifecycle.Event.ON_STOP -> {
                tracker.track(AnalyticsEvent("our_app_background", 0), false)
            }

            else -> {
                // Do nothing
            }
        }
    }
}
