package app.home.nav

import app.factories.NewsItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * What the home presenter asks of its screen.
 */
interface HomeView : MvpView {
    @AddToEndSingle
    fun setFirstButtonVisible(visible: Boolean)

    /** The home feed's latest news item; null when the news API has none. */
    @AddToEndSingle
    fun showLatestNews(news: NewsItem?)

    @AddToEndSingle
    fun showNewsLoadingFailed()

    // The home screen shows no prompt of its own (the presenter always passes false).
    @AddToEndSingle
    fun showNotificationsPermissionRequest(shouldAsk: Boolean) {}
}
