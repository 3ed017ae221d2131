/*
 * Shows the fixtures in items as cards. Each new holder inflates row_match and has the card styler
 * applied once. Each bind fills the card's texts from one Fixture and shows the live bubble only
 * when its status is in PLAYING.
 */
package livescore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.livescore.api.model.Fixture
import java.text.DateFormat
import sf.RowMatchBinding
import uf.LiveScoreCardStyler

/** The fixtures of the chosen tab, one fixture card (row_match) each. */
class LiveScoreFixturesAdapter(
    private val liveScoreCardStyler: LiveScoreCardStyler,
) : RecyclerView.Adapter<LiveScoreFixturesAdapter.FixtureHolder>() {

    /**
     * Position n of this list is bound to row n, and its size is the item count.
     */
    var items: List<Fixture> = emptyList()
    var filterType: LiveScoreFilterType = LiveScoreFilterType.UPCOMING

    class FixtureHolder(val binding: RowMatchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixtureHolder {
        /**
         * The row is inflated with the parent for its layout params but not attached, since the
         * RecyclerView attaches it.
         */
        val binding = RowMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.fixtureCard.apply {
            // Styling happens once per created holder, not on each bind, so a recycled row keeps
            // it.
            liveScoreCardStyler.style(fixtureContent, cardBackground, cardForeground, homeTeamText, awayTeamText,
                homeTeamScore, awayTeamScore, vs, date, competitionName, competitionStage, penaltyScore,
                aggregateText, liveScoreBubble, livescoreTimeWrapper)
        }
        return FixtureHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FixtureHolder, position: Int) {
        val fixture = items[position]
        holder.binding.fixtureCard.apply {
            homeTeamText.text = fixture.homeTeam
            awayTeamText.text = fixture.awayTeam
            // A null score shows as an empty text, not "null"; a score of 2 shows "2".
            homeTeamScore.text = fixture.homeScore?.toString().orEmpty()
            awayTeamScore.text = fixture.awayScore?.toString().orEmpty()
            competitionName.text = fixture.competition?.name
            competitionStage.text = fixture.stage
            aggregateText.text = fixture.aggregate
            // Medium date with short time in the default locale; a null kick-off sets null text.
            date.text = fixture.kickOff?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it) }
            // Playing now: the feed's in-play statuses
            liveScoreBubble.visibility = if (fixture.status in PLAYING) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * A null status or any status outside this set hides the bubble.
         */
        val PLAYING = setOf("1H", "HT", "2H")
    }
}
