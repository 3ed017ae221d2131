/*
 * Click listener that runs a stored cancel callback. The picker dialogue creates one instance with
 * kind 0 for its negative button and one with kind 1 for its background, and both share a single
 * callback.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 cancelAction;

    public CancelClickListener(Function0 callback, int i) {
        this.kind = i;
        this.cancelAction = callback;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Function0 cancel = this.cancelAction;
        // Every kind takes the same path, so kind only tells instances apart. An unknown kind also
        // cancels.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cancel, "$cancel");
                cancel.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(cancel, "$cancel");
                cancel.invoke();
                return;
        }
    }
}
