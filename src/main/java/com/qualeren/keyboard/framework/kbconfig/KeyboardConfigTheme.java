package com.qualeren.keyboard.framework.kbconfig;

/**
 * One theme of a KBThemes.json list (read with Moshi by its field names): nineteen "#AARRGGBB"
 * colours, stored as kb1 to kb19 in this order, and the names of drawables a built-in theme uses.
 */
public final class KeyboardConfigTheme {
    /** Stored as kb1. */
    public String keyboardBackgroundColor;
    /** Stored as kb2. */
    public String keyBackgroundColor;
    /** Stored as kb3. */
    public String keyTextColor;
    /** Stored as kb4. */
    public String keyPressedColor;
    /** Stored as kb5. */
    public String specialKeyBackgroundColor;
    /** Stored as kb6. */
    public String specialKeyTextColor;
    /** Stored as kb7. */
    public String toolbarBackgroundColor;
    /** Stored as kb8. */
    public String toolbarIconColor;
    /** Stored as kb9. */
    public String suggestionTextColor;
    /** Stored as kb10. */
    public String suggestionHighlightColor;
    /** Stored as kb11. */
    public String popupBackgroundColor;
    /** Stored as kb12. */
    public String popupTextColor;
    /** Stored as kb13. */
    public String hintTextColor;
    /** Stored as kb14. */
    public String dividerColor;
    /** Stored as kb15. */
    public String accentColor;
    /** Stored as kb16. */
    public String shadowColor;
    /** Stored as kb17. */
    public String spaceBarColor;
    /** Stored as kb18. */
    public String enterKeyColor;
    /** Stored as kb19. */
    public String enterKeyTextColor;
    public String logoDrawableName;
    public String landscapeWallpaperName;
    public String portraitWallpaperName;
}
