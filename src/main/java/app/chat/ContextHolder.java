package app.chat;

import android.content.Context;

/**
 * Wraps a non-null Context.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        uj.a_2.q(context, "context");
        this.context = context;
    }
}
