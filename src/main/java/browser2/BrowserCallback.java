package browser2;

/**
 * The browser toolbar button's callbacks from its browser screen: kind 0 when the screen is shown
 * (the button turns active), kind 1 when it is closed (the button turns inactive).
 */
public final class BrowserCallback {
    public final BrowserToolbarButton button;
    public final int kind;

    public BrowserCallback(BrowserToolbarButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    public final void call() {
        button.setActive(kind == 0);
    }
}
