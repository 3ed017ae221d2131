/*
 * Marker type for the live score presenter; it adds no members to ToolbarController.
 */
package livescore;

import app.ime.ToolbarController;

public interface LiveScorePresenter extends ToolbarController {
}
