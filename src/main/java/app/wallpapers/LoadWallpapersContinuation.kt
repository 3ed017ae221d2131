package app.wallpapers

import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import loading.LoadState

// Load the wallpapers and update our view to give the user feedback
suspend fun WallpapersPresenter.loadWallpapers() {
    // Set to Loaded as soon as the search returns, before any item is filtered.
    loadState = LoadState.Loading
    val vibes = MochaSdk.Vibes.searchVibes(Vibe.Type.WALLPAPER, null)
    loadState = LoadState.Loaded

    // Split each vibe into its respective thumbnail and the url of the full wallpaper
    val wallpaperItems: MutableList<WallpaperItem> = mutableListOf()
    for (vibe in vibes) {
        val thumbnail = vibe.thumbnail
        // Only the first creative's url is used. A vibe with no creatives, no url or no thumbnail
        // is dropped rather than shown partly.
        val fullWallpaperUrl = vibe.creatives?.firstOrNull()?.url
        val hasRequiredContent = (vibe.creatives?.isNotEmpty() == true) &&
                (fullWallpaperUrl != null) && (thumbnail != null)
        val wallpaperItem = if (hasRequiredContent) {
            WallpaperItem(
                id = vibe.id,
                thumbnail = thumbnail!!,
                url = fullWallpaperUrl!!
        )} else null
        wallpaperItem?.let { wallpaperItems += it }
    }
    // The empty state is shown when no vibe is usable, even if the search returned some.
    if (wallpaperItems.isEmpty()) {
        viewState.showEmpty()
    } else {
        viewState.showWallpapers(wallpaperItems)
    }
}
