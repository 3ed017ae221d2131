/*
 * Inflates the search widget's layout straight into the widget's own view group, then looks up the
 * views by id under that group. Unlike a binding that owns a newly inflated view, its root is the
 * parent passed in, which fits a layout merged into its host. The recent searches area gets a
 * nested binding built from its included view, so its inner views are reached through
 * recentSearches.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RecentSearchesBinding;

import com.qualeren.sdk.search.MochaPrivateSearchWidget;
import com.qualeren.sdk.search.internal.CustomRecyclerView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * The views of layout mocha_search_widget (merged into MochaSearchWidget): the results, recent
 * searches, bottom container with ads and quick links, and the private-search panel.
 */
public final class MochaSearchWidgetBinding {
    public final ViewGroup root;
    public final View mainContent;
    public final View searchContainer;
    public final ImageView mochaLogo;
    public final TextView mochaLogoLabel;
    public final TextView mochaSearchLabel;
    public final ImageView mochaSettingsCogwheel;
    public final CustomRecyclerView mochaRecyclerView;
    public final RecentSearchesBinding recentSearches;
    public final FrameLayout mochaBottomContainer;
    public final FrameLayout mochaAdsContainer;
    public final RecyclerView mochaQuickLinksHorizontalList;
    public final MochaPrivateSearchWidget privateSearch;

    /**
     * Each field is looked up once, here, and findViewById gives null for an id that is not under
     * root.
     */
    private MochaSearchWidgetBinding(ViewGroup root) {
        this.root = root;
        this.mainContent = root.findViewById(R.id.main_content);
        this.searchContainer = root.findViewById(R.id.search_container);
        this.mochaLogo = root.findViewById(R.id.mocha_logo);
        this.mochaLogoLabel = root.findViewById(R.id.mocha_logo_label);
        this.mochaSearchLabel = root.findViewById(R.id.mocha_search_label);
        this.mochaSettingsCogwheel = root.findViewById(R.id.mocha_settings_cogwheel);
        this.mochaRecyclerView = root.findViewById(R.id.mocha_recycler_view);
        // The included recent searches view is wrapped in its own binding rather than having its
        // children listed here.
        this.recentSearches = RecentSearchesBinding.bind(root.findViewById(R.id.recent_searches));
        this.mochaBottomContainer = root.findViewById(R.id.mocha_bottom_container);
        this.mochaAdsContainer = root.findViewById(R.id.mocha_ads_container);
        this.mochaQuickLinksHorizontalList = root.findViewById(R.id.mocha_quick_links_horizontal_list);
        this.privateSearch = root.findViewById(R.id.private_search);
    }

    /** Inflates the layout's views into parent (the widget itself). */
    public static MochaSearchWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a non-null parent and no attach flag, inflate attaches the layout's views to
        // parent, so the lookups in the constructor find them under parent. The view that inflate
        // returns is not kept.
        inflater.inflate(R.layout.mocha_search_widget, parent);
        // The binding's root is the parent itself, not a child created by the inflate call.
        return new MochaSearchWidgetBinding(parent);
    }
}
