package itemviews;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one recent search's row (layout mocha_recent_search_list_item): the clock icon, the
 * query and its remove button.
 */
public final class DependencyRegistry {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView label;
    public final ImageView remove;

    public DependencyRegistry(LinearLayout root, ImageView icon, TextView label, ImageView remove) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.remove = remove;
    }
}
