package navigation;

/**
 * The wallpapers tab of the Themes screen.
 */
public final class WallpapersTab implements ThemeTab {
}
