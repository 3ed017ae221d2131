/*
 * Holds the views of the main app's home screen for its fragment. The views passed to the
 * constructor come from the layout's concrete binding subclass, while the title, five buttons,
 * version text and user id text are looked up by id from the root during construction. Inflation
 * goes through the data binding library with no binding component, and the config variable lives
 * in a plain field written by setConfig.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.nav.HomeScreenConfig;

import com.rd.PageIndicatorView;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

/**
 * Binding of main_app_home_fragment, in the form the data binding compiler writes the base class:
 * the views that ThemeStoreBinding (the layout's binding, made by the home DataBinderMapperImpl)
 * hands over, the title, five navigation buttons, version and user id that HomeFragment reads, and
 * the "config" variable.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    /**
     * Assigned from constructor arguments; the concrete binding subclass supplies each of these
     * views.
     */
    @NonNull public final ViewPager2 pager;
    @NonNull public final PageIndicatorView pageIndicator;
    @NonNull public final RecyclerView newsList;
    @NonNull public final TextView newsHeader;
    @NonNull public final TextView newsMore;
    @NonNull public final TextView newsLoadingFailedMessage;
    @NonNull public final TextView noNewsMessage;
    @NonNull public final TextView noShopMessage;
    @NonNull public final FrameLayout container;
    @NonNull public final ScrollView scrollView;
    @NonNull public final RecyclerView shopList;
    @NonNull public final TextView shopHeader;
    @NonNull public final TextView shopMore;
    @NonNull public final TextView shopLoadingFailedMessage;
    @NonNull public final TextView stickers;
    @NonNull public final TextView themes;
    @NonNull public final TextView userIdLabel;
    @NonNull public final TextView versionLabel;
    @NonNull public final TextView wallpapers;

    /**
     * Looked up from the root by id instead of passed in; findViewById returns null when the
     * inflated layout has no view with that id.
     */
    @NonNull public final TextView title;
    @NonNull public final Button firstButton;
    @NonNull public final Button secondButton;
    @NonNull public final Button thirdButton;
    @NonNull public final Button fourthButton;
    @NonNull public final Button fifthButton;
    @NonNull public final TextView versionText;
    @NonNull public final TextView userIdText;

    /**
     * Written only by setConfig; setVariable below does not touch it.
     */
    public HomeScreenConfig config;

    protected HomeFragmentBinding(Object component, View root, ViewPager2 pager, PageIndicatorView pageIndicator,
            RecyclerView newsList, TextView newsHeader, TextView newsMore, TextView newsLoadingFailedMessage,
            TextView noNewsMessage, TextView noShopMessage, FrameLayout container, ScrollView scrollView,
            RecyclerView shopList, TextView shopHeader, TextView shopMore, TextView shopLoadingFailedMessage,
            TextView stickers, TextView themes, TextView userIdLabel, TextView versionLabel, TextView wallpapers) {
        // The zero is the count of observable local fields handed to ViewDataBinding, so this
        // binding observes none.
        super(component, root, 0);
        this.pager = pager;
        this.pageIndicator = pageIndicator;
        this.newsList = newsList;
        this.newsHeader = newsHeader;
        this.newsMore = newsMore;
        this.newsLoadingFailedMessage = newsLoadingFailedMessage;
        this.noNewsMessage = noNewsMessage;
        this.noShopMessage = noShopMessage;
        this.container = container;
        this.scrollView = scrollView;
        this.shopList = shopList;
        this.shopHeader = shopHeader;
        this.shopMore = shopMore;
        this.shopLoadingFailedMessage = shopLoadingFailedMessage;
        this.stickers = stickers;
        this.themes = themes;
        this.userIdLabel = userIdLabel;
        this.versionLabel = versionLabel;
        this.wallpapers = wallpapers;
        // Each lookup searches the whole subtree under root, using ids from the app's R class.
        this.title = root.findViewById(R.id.title);
        this.firstButton = root.findViewById(R.id.firstButton);
        this.secondButton = root.findViewById(R.id.secondButton);
        this.thirdButton = root.findViewById(R.id.thirdButton);
        this.fourthButton = root.findViewById(R.id.fourthButton);
        this.fifthButton = root.findViewById(R.id.fifthButton);
        this.versionText = root.findViewById(R.id.versionText);
        this.userIdText = root.findViewById(R.id.userIdText);
    }

    /** Inflates the layout through the app's binding mappers (DataBindingUtil), as generated code does. */
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic return of inflateInternal is taken as HomeFragmentBinding, so the binding
        // registered for main_app_home_fragment must extend this class or the caller gets a
        // ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.main_app_home_fragment, parent, attachToParent, null);
    }

    /**
     * Only stores the value; it requests no rebinding and notifies no observer.
     */
    public void setConfig(HomeScreenConfig config) {
        this.config = config;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every variable id as unknown and changes nothing, so config can be set only
        // through setConfig.
        return false;
    }
}
