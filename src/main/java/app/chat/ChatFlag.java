package app.chat;

/**
 * Seven distinct marker singletons that are compared by identity.
 */
public final class ChatFlag implements ChatMarker {
    public static final ChatFlag FLAG_A = new ChatFlag();
    public static final ChatFlag FLAG_B = new ChatFlag();
    public static final ChatFlag FLAG_C = new ChatFlag();
    public static final ChatFlag FLAG_D = new ChatFlag();
    public static final ChatFlag FLAG_E = new ChatFlag();
    public static final ChatFlag FLAG_F = new ChatFlag();
    public static final ChatFlag FLAG_G = new ChatFlag();
    /** The chat list was rebuilt (TopicSyncer). */
    public static final ChatFlag MESSAGES_UPDATED = new ChatFlag();
    /** A message was sent and its reply requested (ChatViewModel). */
    public static final ChatFlag REQUESTED = new ChatFlag();
}
