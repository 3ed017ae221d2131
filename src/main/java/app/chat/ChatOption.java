/*
 * Empty interface that puts ChatNoneMarker and VisibilityFlag under one option type.
 */
package app.chat;

public interface ChatOption {
}
