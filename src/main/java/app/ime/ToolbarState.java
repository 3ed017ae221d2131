/*
 * An abstract base for toolbar states that declares no members.
 */
package app.ime;

public abstract class ToolbarState {
}
