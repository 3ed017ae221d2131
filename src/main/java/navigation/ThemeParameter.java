package navigation;

import tc.ScreenParameter;

/**
 * Opens the Themes screen on one of its tabs.
 */
public final class ThemeParameter implements ScreenParameter {
    public final ThemeTab tab;

    public ThemeParameter(ThemeTab tab) {
        this.tab = tab;
    }
}
