/*
 * A marker interface that declares no members.
 */
package app.ime;

public interface ToolbarEventMarker {
}
