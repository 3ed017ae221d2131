package app.themes.items;

/**
 * The state of one theme in the keyboard's themes panel: the selected one, one still to download,
 * or one stored (built in or downloaded) that can be applied.
 */
public enum ThemeState {
    Selected,
    Downloadable,
    Available
}
