/*
 * Binds layout fixture_card to a typed holder. bind looks up each child view by id in a fixed
 * order. It stops at the first one that is missing and throws with that id's resource name;
 * otherwise it builds a binding whose fields point at the found views. inflate always inflates
 * detached, optionally adds the result to the parent, then runs bind on it. LivescoreBinding and
 * RowMatchBinding call bind on the card view they find inside their own layouts.
 */
package sf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of layout/fixture_card (written in the view binding compiler's output form). */
public final class FixtureCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView awayTeamScore;
    @NonNull
    public final TextView awayTeamText;
    @NonNull
    public final TextView aggregateText;
    @NonNull
    public final View cardBackground;
    @NonNull
    public final View cardForeground;
    @NonNull
    public final TextView competitionName;
    @NonNull
    public final TextView competitionStage;
    @NonNull
    public final TextView date;
    @NonNull
    public final FrameLayout fixtureContent;
    @NonNull
    public final TextView homeTeamScore;
    @NonNull
    public final TextView homeTeamText;
    @NonNull
    public final TextView liveScoreBubble;
    @NonNull
    public final FrameLayout livescoreTimeWrapper;
    @NonNull
    public final TextView penaltyScore;
    @NonNull
    public final TextView vs;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null.
     */
    private FixtureCardBinding(@NonNull FrameLayout rootView, @NonNull TextView awayTeamScore,
            @NonNull TextView awayTeamText, @NonNull TextView aggregateText, @NonNull View cardBackground,
            @NonNull View cardForeground, @NonNull TextView competitionName, @NonNull TextView competitionStage,
            @NonNull TextView date, @NonNull FrameLayout fixtureContent, @NonNull TextView homeTeamScore,
            @NonNull TextView homeTeamText, @NonNull TextView liveScoreBubble, @NonNull FrameLayout livescoreTimeWrapper,
            @NonNull TextView penaltyScore, @NonNull TextView vs) {
        this.rootView = rootView;
        this.awayTeamScore = awayTeamScore;
        this.awayTeamText = awayTeamText;
        this.aggregateText = aggregateText;
        this.cardBackground = cardBackground;
        this.cardForeground = cardForeground;
        this.competitionName = competitionName;
        this.competitionStage = competitionStage;
        this.date = date;
        this.fixtureContent = fixtureContent;
        this.homeTeamScore = homeTeamScore;
        this.homeTeamText = homeTeamText;
        this.liveScoreBubble = liveScoreBubble;
        this.livescoreTimeWrapper = livescoreTimeWrapper;
        this.penaltyScore = penaltyScore;
        this.vs = vs;
    }

    /**
     * Narrows ViewBinding's View return type to the FrameLayout root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FixtureCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the parent supply layout params for the root. Attaching by hand
        // below keeps root as the card view itself rather than the parent, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.fixture_card, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FixtureCardBinding bind(@NonNull View rootView) {
        // Holds the id last looked up, so after a break it names the view that was missing.
        int id;
        // Labeled block: any missing view breaks out to the throw below, skipping the constructor
        // call entirely.
        missingId: {
            id = R.id.away_team_score;
            TextView awayTeamScore = rootView.findViewById(id);
            if (awayTeamScore == null) break missingId;
            id = R.id.away_team_text;
            TextView awayTeamText = rootView.findViewById(id);
            if (awayTeamText == null) break missingId;
            id = R.id.aggregate_text;
            TextView aggregateText = rootView.findViewById(id);
            if (aggregateText == null) break missingId;
            id = R.id.card_background;
            View cardBackground = rootView.findViewById(id);
            if (cardBackground == null) break missingId;
            id = R.id.card_foreground;
            View cardForeground = rootView.findViewById(id);
            if (cardForeground == null) break missingId;
            id = R.id.competition_name;
            TextView competitionName = rootView.findViewById(id);
            if (competitionName == null) break missingId;
            id = R.id.competition_stage;
            TextView competitionStage = rootView.findViewById(id);
            if (competitionStage == null) break missingId;
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) break missingId;
            // The card's root is the fixture content (an include may give it another id).
            FrameLayout fixtureContent = (FrameLayout) rootView;
            id = R.id.home_team_score;
            TextView homeTeamScore = rootView.findViewById(id);
            if (homeTeamScore == null) break missingId;
            id = R.id.home_team_text;
            TextView homeTeamText = rootView.findViewById(id);
            if (homeTeamText == null) break missingId;
            id = R.id.live_score_bubble;
            TextView liveScoreBubble = rootView.findViewById(id);
            if (liveScoreBubble == null) break missingId;
            id = R.id.livescore_time_wrapper;
            FrameLayout livescoreTimeWrapper = rootView.findViewById(id);
            if (livescoreTimeWrapper == null) break missingId;
            id = R.id.penalty_score;
            TextView penaltyScore = rootView.findViewById(id);
            if (penaltyScore == null) break missingId;
            id = R.id.vs;
            TextView vs = rootView.findViewById(id);
            if (vs == null) break missingId;
            // rootView and fixtureContent receive the same root view. A root that is not a
            // FrameLayout fails at the earlier fixtureContent cast with ClassCastException, not
            // with the missing-view message.
            return new FixtureCardBinding((FrameLayout) rootView, awayTeamScore, awayTeamText, aggregateText,
                    cardBackground, cardForeground, competitionName, competitionStage, date, fixtureContent,
                    homeTeamScore, homeTeamText, liveScoreBubble, livescoreTimeWrapper, penaltyScore, vs);
        }
        // getResourceName turns the numeric id into its full package:type/name form, e.g. a
        // missing vs view reports its package-qualified id/vs name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
