package app.themes;

import android.graphics.drawable.Drawable;

/**
 * The images of one theme: its toolbar logo and its two keyboard wallpapers.
 */
public interface ThemeDrawables {

    Drawable getToolbarLogo();

    Drawable getLandscapeWallpaper();

    Drawable getPortraitWallpaper();
}
