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
    /** The chat screen's renderer (ReferenceAdapter kind 8) clears the input when a message went out. */
    public static final ChatFlag CLEAR_INPUT = REQUESTED;
    /** ... and scrolls to the newest row when the list was rebuilt. */
    public static final ChatFlag SCROLL_TO_BOTTOM = MESSAGES_UPDATED;
    /** The chat input took the focus: the keyboard comes up under it (FocusChangeListener). */
    public static final ChatFlag SHOW_KEYBOARD = new ChatFlag();
    public static final ChatFlag HIDE_KEYBOARD = new ChatFlag();
    public static final ChatFlag ANIMATE_LIST = new ChatFlag();
    public static final ChatFlag RESET_LIST = new ChatFlag();
    public static final ChatFlag CONFIRM_CLEAR_HISTORY = new ChatFlag();
    /** The error notice's retry was tapped (ErrorStateTask): the screen fetches the answers again (MessageFetchTask). */
    public static final ChatFlag ERROR = new ChatFlag();
    public static final ChatFlag LOADING = new ChatFlag();
}
