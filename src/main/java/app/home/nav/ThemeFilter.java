/*
 * Three fixed instances, DEFAULT, SELECTED and PURCHASED, serve as theme filter state markers.
 */
package app.home.nav;

import wn.ViewHelper;

public final class ThemeFilter extends ViewHelper {
    public static final ThemeFilter DEFAULT = new ThemeFilter();
    public static final ThemeFilter SELECTED = new ThemeFilter();
    public static final ThemeFilter PURCHASED = new ThemeFilter();
}
