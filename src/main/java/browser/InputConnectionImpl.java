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

    /** The word being composed, as the page's input already shows it (sent as it grows). */
    private String composing = "";

    /**
     * The word being typed goes to the page as it changes: letters added to it are added, letters
     * taken off are deleted with the script's backspace.
     */
    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        String word = text.toString();
        int common = 0;
        while (common < composing.length() && common < word.length() && composing.charAt(common) == word.charAt(common)) {
            common++;
        }
        for (int i = common; i < composing.length(); i++) {
            this.webView.evaluateJavascript("onBackspaceClicked()", null);
        }
        if (common < word.length()) {
            this.webView.evaluateJavascript("onTextAdded(" + org.json.JSONObject.quote(word.substring(common)) + ");", null);
        }
        composing = word;
        return true;
    }

    /** Committed text takes the composed word's place: the page drops the word, then gets the text. */
    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        setComposingText("", newCursorPosition);
        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean finishComposingText() {
        // The word stays as committed text.
        if (!composing.isEmpty()) {
            commitText(composing, 1);
        }
        return true;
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
