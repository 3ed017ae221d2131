package tc;

/**
 * The main app's screens that a tab or an intent can open; Serializable because it travels as the
 * EXTRA_SCREEN_TYPE intent extra.
 */
public enum ScreenType {
    Home,
    Stickers,
    Themes,
    Shop
}
