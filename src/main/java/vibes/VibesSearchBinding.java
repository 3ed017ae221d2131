/*
 * Wraps one inflated copy of the mocha_vibes_search_screen layout and looks up each of its views
 * once in the constructor, so callers read them as fields. The only way to build one is the
 * inflate factory.
 */
package vibes;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of layout/mocha_vibes_search_screen, the GIF panel's search screen. */
public final class VibesSearchBinding {
    public final FrameLayout root;
    public final ContentBinding contentBinding;
    public final View errorGroup;
    public final LinearLayout errorBar;
    public final TextView errorText;
    public final View separator;
    public final RecyclerView resultsList;
    public final LoadingView loadingView;

    private VibesSearchBinding(FrameLayout root) {
        this.root = root;
        // The vibes_content view is wrapped in a ContentBinding, which holds the LinearLayout that
        // the panel fills with its search field, preview row, sections and grid.
        this.contentBinding = new ContentBinding(root.findViewById(R.id.vibes_content));
        this.errorGroup = root.findViewById(R.id.error_group);
        this.errorBar = root.findViewById(R.id.error_bar);
        this.errorText = root.findViewById(R.id.error_text);
        this.separator = root.findViewById(R.id.separator);
        this.resultsList = root.findViewById(R.id.results_list);
        this.loadingView = root.findViewById(R.id.loading_view);
    }

    /**
     * The layout is inflated with no parent, so the XML layout params of its root are not applied
     * here; whoever adds the root to a parent sets them. The cast needs the layout's root to be a
     * FrameLayout, or it throws ClassCastException.
     */
    public static VibesSearchBinding inflate(LayoutInflater inflater) {
        return new VibesSearchBinding((FrameLayout) inflater.inflate(R.layout.mocha_vibes_search_screen, null, false));
    }

    /** The panel's content: its search field, preview row, sections and grid. */
    public static final class ContentBinding {
        public final LinearLayout root;

        ContentBinding(LinearLayout root) {
            this.root = root;
        }
    }
}
