package com.qualeren.keyboard.livescore.api.model

import java.util.Date

/**
 * One match as the scores API and the socket send it. [status] is the feed's short status
 * ("NS" not started, "1H"/"HT"/"2H" playing, "FT" finished, "Postp." postponed); [kickOff] is an
 * ISO-8601 time.
 */
data class Fixture(
    val id: Int = 0,
    val liveId: Int? = null,
    var competitionId: Int? = null,
    var competition: Competition? = null,
    val homeTeam: String? = null,
    val awayTeam: String? = null,
    val homeScore: Int? = null,
    val awayScore: Int? = null,
    val status: String? = null,
    val kickOff: Date? = null,
    var aggregate: String? = null,
    var stage: String? = null,
) {
    /** Not started yet (upcoming), by status or, without one, by kick-off time. */
    fun isUpcoming(): Boolean = status == null && kickOff?.after(Date()) == true || status == NOT_STARTED

    /** Started: playing now or already played. */
    fun isLive(): Boolean = status != null && status != NOT_STARTED

    fun hasScore(): Boolean = homeScore != null && awayScore != null

    companion object {
        const val NOT_STARTED = "NS"
    }
}
