/*
 * Inflates the add-keyboard activation layout and keeps its root LinearLayout, keyboard-name text
 * and add button in fields, so callers reach the views without looking them up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * View binding of mocha_activation_add_keyboard_fragment.
 */
public final class MochaActivationAddKeyboardFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView keyboardNameTextView;
    public final Button addButton;

    private MochaActivationAddKeyboardFragmentBinding(LinearLayout rootView, TextView keyboardNameTextView, Button addButton) {
        this.rootView = rootView;
        this.keyboardNameTextView = keyboardNameTextView;
        this.addButton = addButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MochaActivationAddKeyboardFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so it supplies layout params for the root, and
        // the root is added afterwards only if asked. With attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.mocha_activation_add_keyboard_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MochaActivationAddKeyboardFragmentBinding((LinearLayout) root, root.findViewById(R.id.keyboard_name_text_view), root.findViewById(R.id.add_button));
    }
}
