package app.chat;

import android.view.ViewTreeObserver;
import android.widget.EditText;

/**
 * Runs the callback when the edit field's measured height changes, i.e. its line count changes.
 */
public final class LinesChangedListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final wj.v_2 height;
    public final EditText editText;
    public final vj.a_2 runAfter;

    public LinesChangedListener(wj.v_2 height, EditText editText, ScrollFunction scrollFunction) {
        this.height = height;
        this.editText = editText;
        this.runAfter = scrollFunction;
    }

    @Override
    public final void onGlobalLayout() {
        wj.v_2 height = this.height;
        uj.a_2.q(height, "$height");
        EditText editText = this.editText;
        uj.a_2.q(editText, "$this_onLinesChanged");
        vj.a_2 callback = this.runAfter;
        uj.a_2.q(callback, "$runAfter");
        // The first layout only records the height so the initial measurement does not trigger a
        // scroll.
        if (height.b == 0) {
            height.b = editText.getMeasuredHeight();
        } else {
            if (editText.getMeasuredHeight() != height.b) {
                height.b = editText.getMeasuredHeight();
                callback.c();
            }
        }
    }
}
