/*
 * Keeps a non-null context and Handler, plus a mutable Toast slot, currentToast, that starts null.
 */
package app.keyboard.callbacks;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class MessagePresenter {
    public Toast currentToast;
    public final Context context;
    public final Handler handler;

    public MessagePresenter(Context context, Handler handler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.context = context;
        this.handler = handler;
    }
}
