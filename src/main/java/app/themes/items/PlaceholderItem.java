package app.themes.items;

/** A theme the panel could not load while offline: an empty cell in its place. */
public final class PlaceholderItem {
}
