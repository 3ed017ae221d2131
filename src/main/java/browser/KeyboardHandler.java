package browser;

import android.view.View;

import com.jalbedor.browser.presentation.screen.BrowserWebView;

import app.ime.Editor;
/* LEFT OUT: ViewsController's overlay and keyboard-front calls are not in the build yet (keyboard service)
import app.ime.ViewsController;
LEFT OUT end */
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

    /**
     * The order is overlay, then keyboard, then detaching input, so nothing stays bound to the
     * WebView once the keyboard is closed.
     */
    public final void hideKeyboard() {
        ViewsHandler handler = this.inputMethod;
/* LEFT OUT: ViewsController's overlay and keyboard-front calls are not in the build yet (keyboard service)
        ((ViewsController) handler).removeOverlay();
        ((ViewsController) handler).restoreKeyboard();
LEFT OUT end */
        this.keyboardController.restoreInputConnection();
    }

    /**
     * Shows the keyboard for the page's touched input: the sheet expands before the keyboard view
     * is brought to the front, so the keyboard appears above the enlarged browser.
     */
    public final void showKeyboard(@NotNull BrowserWebView webView) {
        webView.expandNestedLayout();
/* LEFT OUT: ViewsController's overlay and keyboard-front calls are not in the build yet (keyboard service)
        ViewsController controller = (ViewsController) this.inputMethod;
        View keyboardView = controller.keyboardHost.getKeyboardView$keyboard_sdk_release();
        if (keyboardView != null) {
            keyboardView.bringToFront();
        }
        // The search disclaimer overlay only shows on the first page in history, and only while
        // the "search_disclaimer" preference is unset or false.
        if (!webView.canGoBack() && !this.searchSettings.preferences.getBoolean("search_disclaimer", false)) {
            controller.showOverlay(webView.getTextViewSearchDisclaimer(), false);
        }
LEFT OUT end */
        this.keyboardController.replaceInputConnection(webView);
    }

    /** Back, forward, reload and home leave the page's focused input, so its keyboard closes. */
    public final void onNavigation() {
        hideKeyboard();
    }
}
