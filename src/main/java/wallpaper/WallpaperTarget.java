package wallpaper;

/**
 * Where app.background.BackgroundTask's wallpaper kind (14) sets the image, by ordinal: the home
 * screen (the primary wallpaper), the lock screen (the secondary one), or both.
 */
public enum WallpaperTarget {
    HOME,
    LOCK,
    BOTH
}
