package app.themes;

/**
 * Download state of one theme, reported to the theme lists: downloading, stored, or failed.
 */
public abstract class ThemeState {

    public abstract String getId();
}
