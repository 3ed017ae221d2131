package app.wallpapers

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The wallpaper list screen (WallpapersFragment). */
@StateStrategyType(AddToEndSingleStrategy::class)
interface WallpapersView : MvpView {
    fun showError()

    fun showEmpty()

    fun showWallpapers(wallpapers: List<WallpaperItem>)

    fun openWallpaper(wallpaper: WallpaperItem)

    /** Offline before anything was loaded: the error screen shows. */
    fun showNoInternet() = showError()

    /** Connectivity changes; the list keeps what it shows. */
    fun setInternetState(connected: Boolean) {}
}
