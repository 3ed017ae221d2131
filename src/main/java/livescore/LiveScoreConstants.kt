package livescore

import app.analytics2.AnalyticsConstants

/** The live-score screen's analytics name. */
object LiveScoreConstants {
    @JvmField
    val screenName = "livescore"
}

/** The live-score screen, before a tab is chosen. */
val Screen = AnalyticsConstants(LiveScoreConstants.screenName, null)
