package reporting

import app.analytics2.AnalyticsEvent
import tracking.Analytics

/** The AI text features' analytics (app.di2.ServiceFactory case 18): their events go to the app's [analytics]. */
class AnalyticsReporter(private val analytics: analytics.Analytics) : Analytics() {
    override fun logEvent(event: AnalyticsEvent) {
        analytics.track(event, false)
    }
}
