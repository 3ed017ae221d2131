/*
 * Keeps an EditText at no more than 1000 characters. When onTextChanged sees longer text, it cuts
 * the text back to the first 1000 characters and then picks a cursor position. The previous
 * position comes from cursorState, which it also overwrites with the chosen position. The other
 * two callbacks do nothing.
 */
package textlimit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import kotlin.jvm.internal.Ref;

/**
 * TextWatcher that enforces a maximum text length by truncating excess characters.
 * Restores cursor position after truncation.
 */
public final class MaxLengthWatcher implements TextWatcher {

    public final EditText editText;
    public final int maxLength;
    public final Ref.IntRef cursorState;

    public MaxLengthWatcher(EditText editText, Ref.IntRef cursorState) {
        this.editText = editText;
        this.cursorState = cursorState;
        this.maxLength = 1000;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = (s != null) ? s.toString() : "";

        if (text.length() <= maxLength) {
            return;
        }

        // Truncate to max length
        String truncated = text.substring(0, maxLength);
        // setText makes the EditText notify its watchers again, this one included. That nested
        // pass sees at most 1000 characters and returns at the length check.
        editText.setText(truncated);

        // Restore cursor position
        boolean wasPaste = start > 0 && count > 2;
        int bufferZone = maxLength + 1;
        // The stored position is used only in the range 1 to 1001. For example, typing one
        // character at the end of 1000 characters, with 1001 stored, gives position 1000.
        boolean cursorWithinBounds = (cursorState.element >= 1) && (cursorState.element <= bufferZone);
        boolean hasStart = start > 0;

        int newPosition;
        if (wasPaste) {
            newPosition = start;
        } else if (cursorWithinBounds) {
            newPosition = cursorState.element - 1;
        } else if (hasStart) {
            // With no usable stored position, the cursor goes one character before the change
            // start, or to 0 if the change started at 0.
            newPosition = start - 1;
        } else {
            newPosition = 0;
        }

        cursorState.element = newPosition;
        editText.setSelection(newPosition);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // No-op
    }
}
