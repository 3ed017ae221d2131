package screens

/** The single wallpaper screen's view, under the name its presenter uses. */
typealias WallpaperView = com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperContract.View
