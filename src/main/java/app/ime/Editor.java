package app.ime;

import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The field being edited: its text, its editor info, the clipboard, and commits to it. */
public interface Editor {
    EditorInfo getEditorInfo();

    CharSequence getCurrentText();

    String getClipboardText();

    void commitText(String text);

    void commitContent(Uri uri, String mimeType, Uri linkUri);

    void setKeyActive(int code, boolean active);

    void addTextTypeCallback(Function1 callback);

    void removeTextTypeCallback(Function1 callback);

    void replaceInputConnection(View view);

    void restoreInputConnection();

    /** Told the clipboard's text on every change of the system clipboard. */
    List<Function1> getClipboardListeners();

    /** Whether the user is typing in the field (a paste or a clipboard change is not typing). */
    boolean isTyping();

    void setTyping(boolean typing);
}
