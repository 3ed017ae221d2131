/*
 * A single shared ChatOption value that carries no data, reached through INSTANCE.
 */
package app.chat;

public final class ChatNoneMarker implements ChatOption {
    public static final ChatNoneMarker INSTANCE = new ChatNoneMarker();
}
