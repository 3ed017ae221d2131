package browser;

import android.text.Editable;
import android.view.inputmethod.BaseInputConnection;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Key input goes to the page through the injected script functions, not through the editable
 * buffer.
 */
public final class InputConnectionImpl extends BaseInputConnection {
    @NotNull
    public final WebView webView;

    @NotNull
    public final KeyboardHandler keyboardHandler;

    @NotNull
    public final ComposingEditable editable;

    public InputConnectionImpl(@NotNull WebView webView, @NotNull KeyboardHandler keyboardHandler) {
        super(webView, true);
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(keyboardHandler, "keyboardHandler");

        this.webView = webView;
        this.keyboardHandler = keyboardHandler;
        this.editable = new ComposingEditable(this);
    }

    @Override
    @NotNull
    public Editable getEditable() {
        return (Editable)this.editable;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The script deletes one character or the selection regardless of the lengths asked for.
        this.webView.evaluateJavascript("onBackspaceClicked()", null);
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean performEditorAction(int editorAction) {
        // Action code 6 is EditorInfo.IME_ACTION_DONE; other actions do not submit the form.
        if (editorAction == 6) {
            this.webView.evaluateJavascript("onEnterClicked();", null);
        }

        return super.performEditorAction(editorAction);
    }

    @Override
    public boolean requestCursorUpdates(int cursorUpdateMode) {
        // Returns true without sending any cursor updates.
        return true;
    }
}
