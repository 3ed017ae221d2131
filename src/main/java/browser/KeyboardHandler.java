/*
 * Shows and hides the keyboard for page fields. hideKeyboard undoes what ShowKeyboardContinuation
 * sets up: it removes the overlay, restores the keyboard, and hands input back from the web view.
 */
package browser;

import app.ime.Editor;
import app.ime.ViewsController;
import app.ime.ViewsHandler;

import org.jetbrains.annotations.NotNull;

import settings.SearchSettings;

public final class KeyboardHandler {
    @NotNull public final ViewsHandler inputMethod;
    @NotNull public final Editor keyboardController;
    @NotNull public final SearchSettings searchSettings;
    
    public KeyboardHandler(@NotNull ViewsHandler inputMethod, @NotNull Editor keyboardController, @NotNull SearchSettings searchSettings) {
        super();

        this.inputMethod = inputMethod;
        this.keyboardController = keyboardController;
        this.searchSettings = searchSettings;
    }

    public final void hideKeyboard() {
        // Assumes the handler is a ViewsController; any other type makes the casts below throw
        // ClassCastException.
        ViewsHandler handler = this.inputMethod;
        ((ViewsController) handler).removeOverlay();
        ((ViewsController) handler).restoreKeyboard();
        this.keyboardController.restoreInputConnection();
    }

    /** Back, forward, reload and home leave the page's focused input, so its keyboard closes. */
    public final void onNavigation() {
        hideKeyboard();
    }
}
