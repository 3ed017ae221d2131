/*
 * Inflates the quick links title row and keeps its root LinearLayout and its title TextView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** Binding of layout/mocha_quick_links_title, the title row before the search widget's quick links. */
public final class MochaQuickLinksTitleBinding {
    public final LinearLayout root;
    public final TextView title;

    private MochaQuickLinksTitleBinding(LinearLayout root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
    }

    public static MochaQuickLinksTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add
        // root to a view group itself. The cast requires the layout's root to be a LinearLayout.
        return new MochaQuickLinksTitleBinding((LinearLayout) inflater.inflate(R.layout.mocha_quick_links_title, parent, false));
    }
}
