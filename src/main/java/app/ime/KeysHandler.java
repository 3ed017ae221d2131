package app.ime;

/** The keyboard's keys as toolbar parts see them; no part calls anything on it yet. */
public interface KeysHandler {
}
