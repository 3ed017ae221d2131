/*
 * A toolbar state that holds clipboard text. Two instances are equal exactly when their texts are
 * equal, and the hash comes from the text alone, so equal states hash alike.
 */
package app.ime;

import app.model.StringBuilderExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClipboardToolbarState extends ToolbarState {
    public final String text;

    public ClipboardToolbarState(String str) {
        super();
        // A null text is rejected here with an exception, which lets hashCode call text.hashCode
        // without a null check.
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipboardToolbarState)) {
            return false;
        }
        ClipboardToolbarState clipboardToolbarState = (ClipboardToolbarState) obj;
        if (!Intrinsics.areEqual(this.text, clipboardToolbarState.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderExtKt.appendAndBuild(new StringBuilder("Clipboard(text="), this.text, ")");
    }
}
