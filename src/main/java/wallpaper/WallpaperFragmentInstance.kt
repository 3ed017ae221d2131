package wallpaper

import android.os.Bundle

/** The screen of one wallpaper, given the URL of its full image. */
fun WallpaperFragment.Companion.instance(url: String) = WallpaperFragment().apply {
    arguments = Bundle().apply { putString("wallpaper_url", url) }
}
