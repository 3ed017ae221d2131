package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import vj.a_2;

/**
 * Both kinds run the same cancel action, and kind only lets one class serve two views.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    public final a_2 cancelAction;

    public CancelClickListener(a_2 callback, int i) {
        this.kind = i;
        this.cancelAction = callback;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        a_2 cancel = this.cancelAction;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cancel, "$cancel");
                cancel.c();
                return;
            default:
                Intrinsics.checkNotNullParameter(cancel, "$cancel");
                cancel.c();
                return;
        }
    }
}
