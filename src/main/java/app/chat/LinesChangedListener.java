/*
 * Watches an EditText's measured height on each global layout pass and invokes a callback only
 * when that height changes. The last seen height lives in a Ref.IntRef supplied by the caller, so
 * it persists between passes and can be shared with the code that registered the listener.
 */
package app.chat;

import android.view.ViewTreeObserver;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LinesChangedListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Ref.IntRef height;
    public final EditText editText;
    public final Function0 runAfter;

    public LinesChangedListener(Ref.IntRef height, EditText editText, ScrollFunction scrollFunction) {
        this.height = height;
        this.editText = editText;
        this.runAfter = scrollFunction;
    }

    @Override
    public final void onGlobalLayout() {
        Ref.IntRef height = this.height;
        Intrinsics.checkNotNullParameter(height, "$height");
        EditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$this_onLinesChanged");
        Function0 callback = this.runAfter;
        Intrinsics.checkNotNullParameter(callback, "$runAfter");
        // Zero means not measured yet, so the first pass only records the height and never fires
        // the callback. Example: 0 then 120 just records 120; 120 then 168 records 168 and calls
        // back; 168 then 168 does nothing.
        if (height.element == 0) {
            height.element = editText.getMeasuredHeight();
        } else {
            if (editText.getMeasuredHeight() != height.element) {
                height.element = editText.getMeasuredHeight();
                callback.invoke();
            }
        }
    }
}
