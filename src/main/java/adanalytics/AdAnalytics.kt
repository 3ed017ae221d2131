package adanalytics

import analytics.Analytics

/** The ads' analytics: events of the ads shown go to the app's tracker. */
class AdAnalytics(val tracker: Analytics)
