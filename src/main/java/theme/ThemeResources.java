/*
 * Hands the keyboard's views one theme's colours as ints and its images as Drawables, read through
 * plain getters. The theme.ThemeColors extensions give four of these colours the names the views
 * above the keyboard use.
 */
package theme;

import android.graphics.drawable.Drawable;

/**
 * The colours (kb1 to kb19) and drawables of one keyboard theme.
 */
public interface ThemeResources {

    int getAbcBarBackgroundColor();

    int getAbcItemsColor();

    int getBadStatusColor();

    int getKeyBordersBgColor();

    int getKeyBordersTextColor();

    int getKeyboardBackgroundColor();

    int getKeyboardCardsColor();

    int getKeyboardTextColor();

    int getMainColorForegroundColor();

    int getMainElementsColor();

    int getMiscElementsColor();

    int getNoKeyBordersTextColor();

    Drawable getPreview();

    Drawable getPreviewBordered();

    Drawable getPreviewSmall();

    int getSecondaryElementsColor();

    Drawable getKeyboardBackground();

    Drawable getToolbarLogo();

    int getToolbarActiveItemColor();

    int getToolbarBgColor();

    int getToolbarItemsColor();

    int getWarningStatusColor();

    void loadAttributes();
}
