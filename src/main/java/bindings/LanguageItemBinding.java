package bindings;

import android.view.View;
import android.widget.TextView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * The views of one suggestion row of the search widget's list (layout mocha_search_result_item):
 * the row and its text.
 */
public final class LanguageItemBinding {
    private final View root;
    public final TextView label;

    private LanguageItemBinding(View root) {
        this.root = root;
        this.label = root.findViewById(R.id.label);
    }

    public View getRoot() {
        return root;
    }

    public static LanguageItemBinding bind(View view) {
        return new LanguageItemBinding(view);
    }
}
