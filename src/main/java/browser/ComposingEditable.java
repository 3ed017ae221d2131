package browser;

import android.text.SpannableStringBuilder;

/**
 * The input connection's editable: text the keyboard commits is handed to the page's focused input
 * through the injected onTextAdded script, and kept here as what the page was sent (so the keyboard
 * sees text before the cursor and its backspace reaches the page).
 */
public final class ComposingEditable extends SpannableStringBuilder {
    public final InputConnectionImpl connection;

    public ComposingEditable(InputConnectionImpl connection) {
        super();
        this.connection = connection;
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence text, int textStart, int textEnd) {
        CharSequence added = text.subSequence(textStart, textEnd);
        if (connection != null && added.length() > 0) {
            connection.webView.evaluateJavascript("onTextAdded(" + org.json.JSONObject.quote(added.toString()) + ");", null);
        }
        return super.replace(start, end, text, textStart, textEnd);
    }
}
