package app.ime;

/** The screen shown over the keyboard (a toolbar controller), and who hears it open and close. */
public interface Navigator {
    ToolbarController peek();

    void push(ToolbarController controller);

    void clear();

    void addListener(ToggleListener listener);

    void removeListener(ToggleListener listener);
}
