package livescore

import android.content.SharedPreferences

/**
 * The live-score button's notification cache: for each live match (by liveId), whether its badge
 * is still to be seen (true) or was seen (false); a match not in it has not been notified yet.
 */
class LiveScorePreferenceManager(val preferences: SharedPreferences) {
    val cache: MutableMap<Int, Boolean> = mutableMapOf()
}
