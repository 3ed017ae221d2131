/*
 * Reports selection changes in a TextView to MochaIME.onUpdateSelection by hooking accessibility
 * events. The two IntRef holders keep the previous selection between events. They are passed in by
 * reference, so whoever created them sees the updated values.
 */
package app.ime;

import android.view.View;
import android.widget.TextView;

import com.qualeren.keyboard.framework.MochaIME;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SelectionAccessibilityDelegate extends View.AccessibilityDelegate {
    public final TextView $receiver;
    public final MochaIME $this_setupSelectionTracking;
    public final Ref.IntRef selectionEndHolder;
    public final Ref.IntRef selectionStartHolder;

    public SelectionAccessibilityDelegate(TextView $receiver, MochaIME this_$receiver, Ref.IntRef $super_call_param$2, Ref.IntRef $super_call_param$3) {
        this.$receiver = $receiver;
        this.$this_setupSelectionTracking = this_$receiver;
        this.selectionStartHolder = $super_call_param$2;
        this.selectionEndHolder = $super_call_param$3;
    }

    @Override
    public final void sendAccessibilityEvent(View host, int eventType) {
        Intrinsics.checkNotNullParameter(host, "host");
        // The event is still sent normally first; the tracking only adds to it.
        super.sendAccessibilityEvent(host, eventType);
        // 8192 is TYPE_VIEW_TEXT_SELECTION_CHANGED
        if (eventType == 8192) {
            int $this$selectionStart$iv$iv = this.$receiver.getSelectionStart();
            int $this$selectionEnd$iv$iv = this.$receiver.getSelectionEnd();
            // The old bounds come from the holders and the new ones from the TextView. For
            // example, a caret moving from 2 to 5 calls onUpdateSelection(2, 2, 5, 5, 0, 0), and
            // the holders then become 5 and 5.
            this.$this_setupSelectionTracking.onUpdateSelection(this.selectionStartHolder.element, this.selectionEndHolder.element, $this$selectionStart$iv$iv, $this$selectionEnd$iv$iv, 0, 0);
            this.selectionStartHolder.element = $this$selectionStart$iv$iv;
            this.selectionEndHolder.element = $this$selectionEnd$iv$iv;
        }
    }
}
