/*
 * Holds the three views of a number row, a root layout with an editable field and a title, exactly
 * as the constructor receives them.
 */
package views;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of a settings number row (layout mocha_settings_item_input). */
public final class InputItemBinding {
    public final ConstraintLayout root;
    public final EditText inputField;
    public final TextView title;

    public InputItemBinding(ConstraintLayout root, EditText inputField, TextView title) {
        this.root = root;
        this.inputField = inputField;
        this.title = title;
    }
}
