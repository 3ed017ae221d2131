package app.themes.picker;

import app.ime.ToolbarController;

/**
 * Contract of the themes panel presenter, as seen by its view and click bindings.
 */
public interface ThemesContract extends ToolbarController {
}
