/*
 * Marks hub callbacks as ToolbarController instances; it adds no members of its own.
 */
package app.hub;

import app.ime.ToolbarController;

public interface HubCallback extends ToolbarController {
}
