package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers

import app.wallpapers.WallpaperItem
import app.wallpapers.WallpapersView
import moxy.MvpPresenter

/** The wallpaper list screen. */
object WallpapersContract {
    abstract class Presenter : MvpPresenter<WallpapersView>() {
        /** A wallpaper of the list was tapped: its screen opens. */
        fun onWallpaperClicked(wallpaper: WallpaperItem) {
            viewState.openWallpaper(wallpaper)
        }
    }
}
