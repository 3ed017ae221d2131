package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * The views of layout mocha_recent_searches (included in the search widget as recent_searches):
 * the title, description, clock icon, divider and the list of recent searches.
 */
public final class RecentSearchesBinding {
    public final View root;
    public final ImageView clockIcon;
    public final TextView recentTitle;
    public final TextView description;
    public final View divider;
    public final RecyclerView list;

    private RecentSearchesBinding(View root) {
        this.root = root;
        this.clockIcon = root.findViewById(R.id.clock_icon);
        this.recentTitle = root.findViewById(R.id.recent_title);
        this.description = root.findViewById(R.id.description);
        this.divider = root.findViewById(R.id.divider);
        this.list = root.findViewById(R.id.list);
    }

    public static RecentSearchesBinding bind(View root) {
        return new RecentSearchesBinding(root);
    }
}
