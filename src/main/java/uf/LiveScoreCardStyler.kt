package uf

import android.view.View
import android.widget.TextView
import theme.KeyboardThemesRepository

/** Colours one fixture card (the screen's card and every row of the list) from the selected theme. */
class LiveScoreCardStyler(private val repo: KeyboardThemesRepository) {
    /** The cards' styler of the screen's styles (app.config.DependencyProvider kind 22). */
    constructor(styles: LiveScoreStyles) : this(styles.repo)


    fun style(
        fixtureContent: View,
        cardBackground: View,
        cardForeground: View,
        homeTeamText: TextView,
        awayTeamText: TextView,
        homeTeamScore: TextView,
        awayTeamScore: TextView,
        vs: TextView,
        date: TextView,
        competitionName: TextView,
        competitionStage: TextView,
        penaltyScore: TextView,
        aggregateText: TextView,
        liveScoreBubble: TextView,
        livescoreTimeWrapper: View,
    ) {
        val theme = repo.selectedThemeConfig
        cardBackground.setBackgroundColor(theme.keyboardCardsColor)
        for (text in listOf(homeTeamText, awayTeamText, homeTeamScore, awayTeamScore, vs, date, competitionName,
                competitionStage, penaltyScore, aggregateText)) {
            text.setTextColor(theme.keyboardTextColor)
        }
        liveScoreBubble.setTextColor(theme.badStatusColor)
    }
}
