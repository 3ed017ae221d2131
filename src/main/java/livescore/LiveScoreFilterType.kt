package livescore

import androidx.annotation.StringRes
import com.redraw.keyboard.theme.free2017goldkeyboard.R

/** The live-score tabs: matches still to come, and matches playing now or played. */
enum class LiveScoreFilterType(val label: String, val screenName: String, @StringRes val title: Int) {
    UPCOMING("upcoming", "upcoming", R.string.mocha_livescore_filter_upcoming),
    PAST_MATCHES("past_matches", "past_matches", R.string.mocha_livescore_filter_past_matches),
}
