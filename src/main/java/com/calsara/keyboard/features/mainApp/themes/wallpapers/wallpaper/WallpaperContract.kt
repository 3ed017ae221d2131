package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper

import moxy.MvpPresenter
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import screens.WallpaperView

/** The single wallpaper screen (wallpaper.WallpaperFragment and WallpaperPresenter). */
object WallpaperContract {
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView {
        fun hideError()

        fun showPreviewDialog(wallpaperUrl: String)

        fun setApplyButtonEnabled(enabled: Boolean)

        fun showThumbnail(thumbnail: String)

        // The presenter's names for the calls above (it was written against screens.WallpaperView).
        fun setWallpaperUrl(wallpaperUrl: String) = showThumbnail(wallpaperUrl)

        fun setWallpaperSupported(supported: Boolean) = setApplyButtonEnabled(supported)

        /** Offline when the screen opened: the wallpaper is not filled in and cannot be applied. */
        fun showNoInternet() = setApplyButtonEnabled(false)

        fun setInternetState(connected: Boolean) {}
    }

    abstract class Presenter : MvpPresenter<WallpaperView>() {
        /** The full image's URL; the fragment sets it from its arguments before the view attaches. */
        lateinit var wallpaperUrl: String

        /** The apply button: the wallpaper becomes the device's. */
        abstract fun onApplyClicked()
    }
}
