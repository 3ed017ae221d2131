/*
 * Empty marker interface; each ChatFlag constant implements it, giving them one shared type.
 */
package app.chat;

public interface ChatMarker {
}
