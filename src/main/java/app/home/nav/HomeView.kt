package app.home.nav

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * What the home presenter asks of its screen.
 */
interface HomeView : MvpView {
    @AddToEndSingle
    fun setFirstButtonVisible(visible: Boolean)

    // The home screen shows no prompt of its own (the presenter always passes false).
    @AddToEndSingle
    fun showNotificationsPermissionRequest(shouldAsk: Boolean) {}
}
