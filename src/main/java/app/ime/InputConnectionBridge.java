/*
 * Provides the keyboard's editor operations on top of the input method service passed in: reading
 * and committing text through the service's current InputConnection, reading the system clipboard,
 * marking single keys active and redrawing them, and sending rich content. Most state lives on the
 * service rather than here: its connection and editor info, its text-type callback list and its
 * replaced-connection fields. replaceInputConnection points the service at a connection created by
 * an in-app view, and restoreInputConnection clears it again. commitContent uses the platform call
 * on API 25 and above, and below that a private command whose keys follow what the editor
 * advertised.
 */
package app.ime;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardView;

import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class InputConnectionBridge implements Editor {
    public final MochaIME ime;
    /**
     * The clipboard service is looked up on the first getValue call and reused after that;
     * getClipboardText is its only reader in this class.
     */
    public final kotlin.Lazy clipboardLazy;
    public final ArrayList callbacks;
    public final ClipboardChangeListener inputHelper;
    /**
     * Both text-type callback methods clear this flag; nothing in this class sets it to true.
     */
    public boolean needsRefresh;
    /**
     * Only stored and returned through isTyping and setTyping; this class never reads it for its
     * own logic.
     */
    public boolean typing;

    public InputConnectionBridge(MochaIME mochaIME) {
        this.ime = mochaIME;
        this.clipboardLazy = LazyKt.lazy(() -> mochaIME.getSystemService(ClipboardManager.class));
        this.callbacks = new ArrayList();
        this.inputHelper = new ClipboardChangeListener(this, mochaIME);
    }

    @Override
    public boolean isTyping() {
        return this.typing;
    }

    @Override
    public void setTyping(boolean typing) {
        this.typing = typing;
    }

    /** The callbacks told the clipboard's text on every change (see ClipboardChangeListener). */
    @Override
    public java.util.List<Function1> getClipboardListeners() {
        return this.callbacks;
    }

    /**
     * Resets needsRefresh, then registers the callback on the service's own list, not on a list
     * kept by the bridge.
     */
    public void addTextTypeCallback(Function1 callback) {
        this.needsRefresh = false;
        this.ime.textTypeCallbacks.add(callback);
    }

    /**
     * The key is looked up in the keyboard currently shown; if the view, its keyboard or the key
     * is missing, nothing changes. Only that one key is invalidated, so the rest of the keyboard
     * is not redrawn.
     */
    public void setKeyActive(int i, boolean z) {
        KeyboardView keyboardView = this.ime.getKeyboardView$keyboard_sdk_release();
        if (keyboardView != null) {
            Keyboard keyboard = keyboardView.getKeyboard();
            if (keyboard != null) {
                Key key = keyboard.getKey(i);
                if (key != null) {
                    key.active = z;
                    KeyboardView keyboardView2 = this.ime.getKeyboardView$keyboard_sdk_release();
                    if (keyboardView2 != null) {
                        keyboardView2.invalidateKey(key);
                    }
                }
            }
        }
    }

    /**
     * Reads only the first item of the primary clip. The result is null when there is no clip,
     * when the clip has no items, or when the first item carries no text, as with a clip holding
     * only a URI.
     */
    public String getClipboardText() {
        String text;
        text = null;
        ClipData clipData = ((ClipboardManager) this.clipboardLazy.getValue()).getPrimaryClip();
        if (clipData == null) {
            return null;
        } else {
            if (clipData.getItemCount() > 0) {
                ClipData.Item itemAt = clipData.getItemAt(0);
                if (itemAt != null) {
                    CharSequence text2 = itemAt.getText();
                    if (text2 != null) {
                        text = text2.toString();
                    }
                }
            }
            return text;
        }
    }

    public EditorInfo getEditorInfo() {
        return this.ime.getCurrentInputEditorInfo();
    }

    /**
     * Asks the current connection for its extracted text with a default request and no flags. The
     * result is never null: with no connection, no extracted text, or extracted text whose text is
     * null, it is an empty string, so callers cannot tell an empty field from an unavailable one.
     */
    public CharSequence getCurrentText() {
        ExtractedText extractedTextG;
        InputConnection currentInputConnection = this.ime.getCurrentInputConnection();
        extractedTextG = null;
        if (currentInputConnection != null) {
            ExtractedTextRequest extractedTextRequest = new ExtractedTextRequest();
            extractedTextG = currentInputConnection.getExtractedText(extractedTextRequest, 0);
        }
        CharSequence text = extractedTextG != null ? extractedTextG.text : null;
        if (text != null) {
            return text;
        }
        return "";
    }

    /**
     * Ends any composing span first so the commit adds to the text instead of replacing the
     * composing region. A cursor position of 1 puts the cursor just after the committed text.
     * Throws if no input connection exists.
     */
    public void commitText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        InputConnection ic = this.ime.getCurrentInputConnection();
        Intrinsics.checkNotNull(ic);
        ic.finishComposingText();
        ic.commitText(str, 1);
    }

    public void removeTextTypeCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.needsRefresh = false;
        this.ime.textTypeCallbacks.remove(callback);
    }

    @Override
    public void replaceInputConnection(View view) {
        // Only the package name is set here; the view fills in the rest in
        // onCreateInputConnection, and the same object is then kept as the replaced editor info.
        EditorInfo editorInfo = new EditorInfo();
        MochaIME textMochaIME = this.ime;
        editorInfo.packageName = textMochaIME.getPackageName();
        textMochaIME.replacedInputConnection = view.onCreateInputConnection(editorInfo);
        textMochaIME.replacedEditorInfo = editorInfo;
        textMochaIME._replacedInputConnectionView = view;
        // The hook runs only after all three fields are set, so it sees the new connection, editor
        // info and view together.
        textMochaIME.onReplaceInputConnection();
        // For a TextView, the selection at the moment of the swap is copied into mutable holders
        // and handed to a new accessibility delegate, which takes the place of any delegate the
        // view already had.
        if (view instanceof TextView) {
            TextView textView2 = (TextView) view;
            Ref.IntRef crefForm = new Ref.IntRef();
            crefForm.element = textView2.getSelectionStart();
            Ref.IntRef midSelectionBegin = new Ref.IntRef();
            midSelectionBegin.element = textView2.getSelectionEnd();
            textView2.setAccessibilityDelegate(new SelectionAccessibilityDelegate(textView2, textMochaIME, crefForm, midSelectionBegin));
        }
    }

    public void restoreInputConnection() {
        MochaIME textMochaIME = this.ime;
        textMochaIME.replacedInputConnection = null;
        textMochaIME.replacedEditorInfo = null;
        textMochaIME._replacedInputConnectionView = null;
        // All three replaced fields are cleared before either hook runs; the restore hook runs
        // first, then the replace hook, so both see no replaced connection.
        textMochaIME.onRestoreInputConnection();
        textMochaIME.onReplaceInputConnection();
    }

    public void commitContent(Uri uri, String mimeType, Uri linkUri) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        // The content description has an empty label and exactly one MIME type, the one given.
        androidx.core.view.inputmethod.InputContentInfoCompat content = new androidx.core.view.inputmethod.InputContentInfoCompat(uri, new ClipDescription("", new String[]{mimeType}), linkUri);
        MochaIME textMochaIME = this.ime;
        InputConnection input = textMochaIME.getCurrentInputConnection();
        // Without a current connection or editor info the method returns and nothing is sent.
        if (input == null) {
            return;
        }
        EditorInfo editorInfo = textMochaIME.getCurrentInputEditorInfo();
        if (editorInfo == null) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        boolean useSupportKeys = false;
        int flags;
        // On API 25 and above the read grant travels with commitContent as flag 1; below that,
        // read permission on the URI is granted directly to the editor's package and the flags
        // passed on stay 0.
        if (sdkInt >= 25) {
            flags = 1;
        } else {
            textMochaIME.grantUriPermission(editorInfo.packageName, uri, 1);
            flags = 0;
        }
        if (sdkInt >= 25) {
            input.commitContent((InputContentInfo) content.unwrap(), flags, null);
        } else {
            // Older editors receive the content through a private command; the keys depend on
            // which library the editor advertised: 2 = support library, 3 = androidx, 4 = both
            int protocol;
            if (sdkInt >= 25) {
                protocol = 1;
            } else {
                BaseBundle extras = editorInfo.extras;
                if (extras != null) {
                    boolean hasAndroidxKey = extras.containsKey("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES");
                    boolean hasSupportKey = editorInfo.extras.containsKey("android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES");
                    // When both key sets are present, protocol 4 ends up using the androidx keys,
                    // because only protocol 2 selects the support-library keys.
                    if (hasAndroidxKey && hasSupportKey) {
                        protocol = 4;
                    } else if (hasAndroidxKey) {
                        protocol = 3;
                    } else if (hasSupportKey) {
                        protocol = 2;
                    } else {
                        protocol = 0;
                    }
                } else {
                    protocol = 0;
                }
            }
            // Protocol 0 means the editor advertised neither key set, so the method returns
            // without committing anything.
            if (protocol != 2) {
                if (protocol != 3 && protocol != 4) {
                    return;
                }
            } else {
                useSupportKeys = true;
            }
            // The URI, description, link URI, flags and empty options all go under the same chosen
            // prefix, and the command name uses that prefix too, so the editor reads one
            // consistent set of keys.
            Bundle bundle = new Bundle();
            bundle.putParcelable(useSupportKeys ? "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_URI"
                    : "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_URI", content.getContentUri());
            bundle.putParcelable(useSupportKeys
                    ? "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION"
                    : "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION",
                    content.getDescription());
            bundle.putParcelable(useSupportKeys ? "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI"
                    : "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI", content.getLinkUri());
            bundle.putInt(useSupportKeys ? "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS"
                    : "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS", flags);
            bundle.putParcelable(useSupportKeys ? "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_OPTS"
                    : "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_OPTS", null);
            input.performPrivateCommand(useSupportKeys
                    ? "android.support.v13.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT"
                    : "androidx.core.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT", bundle);
        }
    }
}
