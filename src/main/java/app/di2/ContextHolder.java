/*
 * Wraps one Android Context, rejected if null, so it can be injected as its own object.
 */
package app.di2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
