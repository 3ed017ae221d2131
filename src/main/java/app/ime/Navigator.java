package app.ime;

/** The screen shown over the keyboard (a toolbar controller), and who hears it open and close. */
public interface Navigator {
    ToolbarController peek();

    void push(ToolbarController controller);

    void clear();

    /**
     * Leaves the screen on top and returns to what was under it. The stack never holds more than
     * one screen, so that is the keyboard, as after clear().
     */
    default void back() {
        clear();
    }

    void addListener(ToggleListener listener);

    void removeListener(ToggleListener listener);
}
