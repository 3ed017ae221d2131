package navigation;

/**
 * The themes tab of the Themes screen, optionally on one theme.
 */
public final class ThemesTab implements ThemeTab {
    public final ThemeDetails details;

    public ThemesTab(ThemeDetails details) {
        this.details = details;
    }
}
