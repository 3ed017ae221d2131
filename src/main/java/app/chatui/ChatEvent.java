package app.chatui;

/**
 * Written from its one use: DispatchFunction's index 29 (REMOVE_TRAILING_HIDDEN_ALT) tests a list
 * child for this type. No class in the build implements it; the chat panel's row holders hold
 * nothing to release.
 */
public interface ChatEvent {
}
