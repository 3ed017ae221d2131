/*
 * Abstract base for chat list rows, each exposing an integer id.
 */
package app.chat;

public abstract class ChatEntry {
    public abstract int getId();
}
