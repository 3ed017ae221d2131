/*
 * Inflates the search screen's layout with no parent. It looks up its nine child views once by id
 * and keeps them in final fields for the screen's code to reach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualeren.keyboard.framework.AbcBarView;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/** View binding of layout/mocha_vibes_search_view, the search screen over the keyboard. */
public final class SearchViewBinding {
    public final LinearLayout root;
    public final View dragHandle;
    public final ImageView searchBackButton;
    public final FrameLayout searchFieldBox;
    public final EditText search;
    public final ImageView searchClear;
    public final ImageView actionButton;
    public final View focusView;
    public final ExpandableRecyclerView vibes;
    public final AbcBarView contextViewHolder;

    /**
     * Each field is found by id under root, so a view missing from the layout leaves its field
     * null rather than failing here.
     */
    private SearchViewBinding(LinearLayout root) {
        this.root = root;
        this.dragHandle = root.findViewById(R.id.drag_handle);
        this.searchBackButton = root.findViewById(R.id.search_back_button);
        this.searchFieldBox = root.findViewById(R.id.search_field_box);
        this.search = root.findViewById(R.id.search);
        this.searchClear = root.findViewById(R.id.search_clear);
        this.actionButton = root.findViewById(R.id.action_button);
        this.focusView = root.findViewById(R.id.focus_view);
        this.vibes = root.findViewById(R.id.vibes);
        this.contextViewHolder = root.findViewById(R.id.context_view_holder);
    }

    public static SearchViewBinding inflate(LayoutInflater inflater) {
        // With a null parent, no layout params are generated, so the root's layout_ attributes
        // take no effect until it is added to a container. The cast requires the layout's root to
        // be a LinearLayout.
        return new SearchViewBinding((LinearLayout) inflater.inflate(R.layout.mocha_vibes_search_view, null, false));
    }
}
