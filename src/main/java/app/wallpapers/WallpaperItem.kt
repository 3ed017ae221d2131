package app.wallpapers

/** A wallpaper of the list: its thumbnail and the URL of the full image. */
data class WallpaperItem(val id: String, val thumbnail: String, val url: String)
