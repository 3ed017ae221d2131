/*
 * Wraps a no-argument callback as a click listener that runs it only when more than 500 ms of
 * uptime have passed since the last click it let through.
 */
package app.keyboard.callbacks;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function0 callback;
    public long lastClickTime;

    public DebouncedClickListener(Function0 callback) {
        this.callback = callback;
    }

    // Ignores clicks that arrive within 500 ms of the last accepted one.
    public final void handleClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        long j = SystemClock.uptimeMillis();
        // lastClickTime moves only on accepted clicks, so with one accepted at 1000, clicks at
        // 1300 and 1500 are dropped and one at 1501 runs.
        if (j - this.lastClickTime <= 500) {
            return;
        }
        this.lastClickTime = j;
        this.callback.invoke();
    }

    @Override
    public final void onClick(View view) {
        handleClick(view);
    }
}
