package app.themes.picker;

import app.ime.ToolbarController;

/**
 * Contract of the themes panel presenter, as seen by its view and click bindings.
 */
public interface ThemesContract extends ToolbarController {
    /** A theme of the panel was tapped. */
    void onThemeClicked(app.themes.items.ThemeItem item);
}
