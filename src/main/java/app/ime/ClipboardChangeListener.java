/*
 * Handles system clipboard changes. It reads the current clipboard text through the editor bridge,
 * sets the IME's showToolbarClipboard flag, and passes that text to each function registered in
 * the bridge's callbacks list, in list order.
 */
package app.ime;

import android.content.ClipboardManager;

import com.qualeren.keyboard.framework.MochaIME;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final InputConnectionBridge editor;
    public final MochaIME ime;

    public ClipboardChangeListener(InputConnectionBridge inputConnectionBridge, MochaIME mochaIME) {
        this.editor = inputConnectionBridge;
        this.ime = mochaIME;
    }

    @Override
    public final void onPrimaryClipChanged() {
        InputConnectionBridge inputConnectionBridge = this.editor;
        Intrinsics.checkNotNullParameter(inputConnectionBridge, "this$0");
        MochaIME mochaIME = this.ime;
        Intrinsics.checkNotNullParameter(mochaIME, "this$1");
        String clipboardText = inputConnectionBridge.getClipboardText();
        // The flag is set before any callback runs, so callbacks already see it as true.
        mochaIME.showToolbarClipboard = true;
        // The loop runs over a copy made by toList. A callback that adds or removes callbacks
        // during invoke therefore changes the live list without disturbing this loop.
        Iterator<Function1> it = ((List<Function1>) kotlin.collections.CollectionsKt.toList(inputConnectionBridge.callbacks)).iterator();
        while (it.hasNext()) {
            it.next().invoke(clipboardText);
        }
    }
}
